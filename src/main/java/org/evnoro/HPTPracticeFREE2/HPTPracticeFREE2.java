/*
 * Works as the home screen. It inflates the main layout, registers itself as the click listener
 * for three buttons, and routes each tap by view id. Two of the buttons send a fixed web address
 * to whatever app handles ACTION_VIEW. The start button opens Instructions.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class HPTPracticeFREE2 extends Activity implements View.OnClickListener {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        View startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(this);
        
        View appsButton = findViewById(R.id.apps_button);
        appsButton.setOnClickListener(this);
        
        View followButton = findViewById(R.id.follow_button);
        followButton.setOnClickListener(this);
        
    }
    /**
     * A tap from a view whose id matches no case passes through the switch with no effect.
     */
    public void onClick(View v) {
    	switch (v.getId()) {
			case R.id.apps_button:
				String url1 = "http://www.hazardpractice.example/hptpracticeapp.aspx";
				Uri uri1 = Uri.parse(url1);
				Intent browser1 = new Intent(Intent.ACTION_VIEW, uri1);
				startActivity(browser1);
				
				break;
				
			case R.id.follow_button:
				String url2 = "http://www.facebook.com/pages/Example-Page/000000000000000";
				Uri uri2 = Uri.parse(url2);
				Intent browser2 = new Intent(Intent.ACTION_VIEW, uri2);
				startActivity(browser2);
				
				break;
				
			case R.id.start_button:
				Intent instructions = new Intent(this, Instructions.class);
				startActivity(instructions);
				break;
		}
    }
}
