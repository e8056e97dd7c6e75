/*
 * Displays the developinghazard layout as a static screen, with no listeners or state of its own.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.os.Bundle;

public class DevelopingHazard extends Activity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developinghazard);

    }	
}
