/*
 * Stand-in for the Facebook SDK's service error: FinalScore's listeners only report it.
 */
package com.facebook.android;

/**
 * Empty here, while the SDK's class carries an error type and code.
 */
public class FacebookError extends RuntimeException {
}
