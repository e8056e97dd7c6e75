/*
 * Displays the about layout when opened and adds no behaviour of its own, so nothing on it reacts
 * to input.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Static screen that only shows the about layout, with the about and legal text.
 */
public class About extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

    }
}
