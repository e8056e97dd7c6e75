/*
 * Wires the three buttons of the instructions layout to this activity, which, as their shared
 * click listener, starts one new screen for whichever button was pressed.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Explains the test. Its buttons open the developing hazard page, the intro video, or the test
 * itself at Question1.
 */
public class Instructions extends Activity implements View.OnClickListener {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions);

        // The instructions layout must contain each of these ids, or the listener call below is
        // made on null.
        View devhzdButton = findViewById(R.id.devhzd_button);
        devhzdButton.setOnClickListener(this);

        View q1Button = findViewById(R.id.q1_button);
        q1Button.setOnClickListener(this);

        View introButton = findViewById(R.id.intro_start_button);
        introButton.setOnClickListener(this);
    }

    public void onClick(View v) {
    	// The method dispatches on the pressed view's id, and any other id starts nothing. There
    	// is no finish() call, so this screen stays underneath the one it starts.
    	switch (v.getId()) {
			case R.id.devhzd_button:
				Intent devhzd = new Intent(this, DevelopingHazard.class);
				startActivity(devhzd);
				break;

			case R.id.q1_button:
				Intent q1 = new Intent(this, Question1.class);
				startActivity(q1);
				break;

			case R.id.intro_start_button:
				Intent intro = new Intent(this, Intro_video.class);
				startActivity(intro);
				break;
		}
    }
}
