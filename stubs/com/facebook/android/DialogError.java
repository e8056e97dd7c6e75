/*
 * Stand-in for the Facebook SDK's dialog error: FinalScore's listeners only report it.
 */
package com.facebook.android;

/**
 * Empty here, while the SDK's class carries an error code and failing URL.
 */
public class DialogError extends Throwable {
}
