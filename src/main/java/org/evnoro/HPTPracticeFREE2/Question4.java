/*
 * Plays the fourth practice clip and turns each reaction into a time-based score. onCreate points
 * the VideoView at a bundled raw clip and shows a loading dialog until the player is prepared,
 * then starts playback. When the clip completes, the next button is revealed and blFinished is
 * set. Touches on the video and q1_hazard clicks each read the playback position, turn it into a
 * score from 0 to 5 for the application object and step the flag image forward. The next button
 * ends responses and opens Question5, and a playback error sends the viewer back to the start
 * screen.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

public class Question4 extends Activity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnErrorListener {
	private VideoView video;
	private ProgressDialog pd1;
	/**
	 * Shared by onTouch and onClick; counts reactions on this clip and caps them at 10 across both
	 * paths.
	 */
	public int clickCount = 0;
	private View nextQButton;
	/**
	 * Becomes true only on completion, after which touches on the video are ignored.
	 */
	private Boolean blFinished = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.question1touch);	    	
        
    	// Get the video.
    	video = (VideoView)this.findViewById(R.id.q1_video);        
    	// The resource URI combines this package name with the generated id of the raw clip.
    	Uri videouri = Uri.parse("android.resource://org.evnoro.HPTPracticeFREE2/" + R.raw.hpt4);
    	video.setVideoURI(videouri);
        video.setOnTouchListener(this);
	        
        // Hide the next button until the video is finished.
		nextQButton = findViewById(R.id.q1_next);
		nextQButton.setOnClickListener(this);
        // Hidden until playback completes, so the viewer cannot skip ahead mid-clip.
        nextQButton.setVisibility(View.GONE);
        
        clickCount = 0;  //Unnecessary but fine

        // Maybe this should be in the video prepare section?
        pd1 = new ProgressDialog(this);
        pd1.setMessage("Video 4 of 6 loading. Please wait..");
        // The dialog is dismissed by whichever comes first, onPrepared or onError.
        pd1.show();
        
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer arg0) {
				pd1.dismiss();
				// Starting inside onPrepared ensures the player is ready before the scoring code
				// reads its position.
				video.start();
			}
		});
        
        // Handle the completion of video playback.
        // Show the next button and set the finished flag.
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer arg0) {
				nextQButton.setVisibility(View.VISIBLE);
				blFinished = true;
			}				
		});
        
        // Handle any problems when loading the video. Go back to the start screen.
        video.setOnErrorListener(this);
        
     }
	
	//-----------------------------------------
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// The dialog is closed before leaving so it is not left attached to a finishing activity.
		pd1.dismiss();
		showToast("There was a problem when loading the video. Please check your internet connection and try again.");
		// Go back to the start screen.
		Intent i = new Intent(this, HPTPracticeFREE2.class);
        startActivity(i);
        // This activity is removed so the start screen does not lead back to it.
        finish();
		// A true return marks the error as handled, which stops MediaPlayer from calling the
		// completion listener.
		return true;
	}
	
	//-----------------------------------------
	private void showToast(String message) {
		Toast tst = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
		// The toast is anchored top-left and shifted 300 pixels down.
		tst.setGravity(Gravity.LEFT | Gravity.TOP, 0, 300);
		tst.show();	
	}
	
	//-----------------------------------------
  	public boolean onTouch(View v, MotionEvent event) {
		// Handle touches and tag them depending on clicks/seconds elapsed.
   	 	switch (event.getAction() & MotionEvent.ACTION_MASK) {
 		case MotionEvent.ACTION_DOWN:
 			// Once the clip has finished, touches are consumed without being scored.
 			if (blFinished == false) {
	 			clickCount++;
	 			// Beyond 10 reactions, nothing is scored or drawn; only the toast appears.
	 			if (clickCount > 10) {
	 				showToast("Too many clicks, sorry!");
	 			} else {
		 			ImageView imgFlag = (ImageView)this.findViewById(R.id.q1_imgFlags);
		 			    	
		 			VideoView video = (VideoView)this.findViewById(R.id.q1_video);
		 			global_variables appState = ((global_variables)getApplicationContext());
		 			// Current playback time in milliseconds.
		 			Integer pos = video.getCurrentPosition();
		 			// Red Flag Magic Numbers
		 			int nStartWindow = 10000;
		 			int nInterval = 1000;
		 			Integer nScore=0;
		 			
		 			// Five bands of 1000 ms from 10000 ms score 5 down to 1. For example, pos
		 			// 12300 is past 12000 but within 13000 and scores 3. Positions before 10000 or
		 			// after 15000 stay at 0.
		 			if (pos >= nStartWindow)  {
		 				if (pos <= nStartWindow + nInterval) {
		 					nScore = 5;
		 				} else if (pos <= nStartWindow + (nInterval * 2)) {
		 					nScore = 4;
		 				} else if (pos <= nStartWindow + (nInterval * 3)) {
		 					nScore = 3;
		 				} else if (pos <= nStartWindow + (nInterval * 4)) { 
		 					nScore = 2;
		 				} else if (pos <= nStartWindow + (nInterval * 5)) { 
		 					nScore = 1;
		 				} 
		 			}		 			
		 			// A score is sent for every counted touch, so out-of-window touches send 0.
		 			appState.setResponses(nScore.toString());
	 				
	 				// Each count from 1 to 10 selects its own flag drawable.
	 				if (clickCount == 1) {	        
	 					imgFlag.setImageResource(R.drawable.redflagblk1);
	 				} else if (clickCount == 2) {
	 					imgFlag.setImageResource(R.drawable.redflagblk2);
	 				} else if (clickCount == 3) {
	 					imgFlag.setImageResource(R.drawable.redflagblk3);
	 				} else if (clickCount == 4) {
	 					imgFlag.setImageResource(R.drawable.redflagblk4);
	 				} else if (clickCount == 5) {
	 					imgFlag.setImageResource(R.drawable.redflagblk5);
	 				} else if (clickCount == 6) {
	 					imgFlag.setImageResource(R.drawable.redflagblk6);
	 				} else if (clickCount == 7) {
	 					imgFlag.setImageResource(R.drawable.redflagblk7);
	 				} else if (clickCount == 8) {
	 					imgFlag.setImageResource(R.drawable.redflagblk8);
	 				} else if (clickCount == 9) {
	 					imgFlag.setImageResource(R.drawable.redflagblk9);
	 				} else if (clickCount == 10) {
	 					imgFlag.setImageResource(R.drawable.redflagblk10);
	 				}
	 			}
			}
 		case MotionEvent.ACTION_MOVE:
 		case MotionEvent.ACTION_UP:
 		case MotionEvent.ACTION_POINTER_DOWN:
 		case MotionEvent.ACTION_POINTER_UP:
 		}
 		// The event is always consumed, so the VideoView never sees these touches.
 		return true;
 	}

	
	//-----------------------------------------
	public void onClick(View v) {
		switch (v.getId()) {
		// This path uses a different window from onTouch and scores even after the clip has
		// finished.
		case R.id.q1_hazard:
			clickCount++;
			if (clickCount > 10) {
				AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Too many clicks, sorry!");
				alertDialog.show();	
			} else {
	 			ImageView imgFlag = (ImageView)this.findViewById(R.id.q1_imgFlags);
	 			    	
	 			VideoView video = (VideoView)this.findViewById(R.id.q1_video);
	 			global_variables appState = ((global_variables)getApplicationContext());
	 			Integer pos = video.getCurrentPosition();
	 			// Red Flag Magic Numbers
	 			int nStartWindow = 41000;
	 			int nInterval = 4000;
	 			Integer nScore=0;
	 			
	 			if (pos >= nStartWindow)  {
	 				if (pos <= nStartWindow + nInterval) {
	 					nScore = 5;
	 				} else if (pos <= nStartWindow + (nInterval * 2)) {
	 					nScore = 4;
	 				} else if (pos <= nStartWindow + (nInterval * 3)) {
	 					nScore = 3;
	 				} else if (pos <= nStartWindow + (nInterval * 4)) { 
	 					nScore = 2;
	 				} else if (pos <= nStartWindow + (nInterval * 5)) { 
	 					nScore = 1;
	 				} 
	 			}		 			
	 			appState.setResponses(nScore.toString());
	 			
	 			if (clickCount == 1) {	        
	 				imgFlag.setImageResource(R.drawable.redflagblk1);
	 			} else if (clickCount == 2) {
	 				imgFlag.setImageResource(R.drawable.redflagblk2);
	 			} else if (clickCount == 3) {
	 				imgFlag.setImageResource(R.drawable.redflagblk3);
	 			} else if (clickCount == 4) {
	 				imgFlag.setImageResource(R.drawable.redflagblk4);
	 			} else if (clickCount == 5) {
	 				imgFlag.setImageResource(R.drawable.redflagblk5);
	 			} else if (clickCount == 6) {
	 				imgFlag.setImageResource(R.drawable.redflagblk6);
	 			} else if (clickCount == 7) {
	 				imgFlag.setImageResource(R.drawable.redflagblk7);
	 			} else if (clickCount == 8) {
	 				imgFlag.setImageResource(R.drawable.redflagblk8);
	 			} else if (clickCount == 9) {
	 				imgFlag.setImageResource(R.drawable.redflagblk9);
	 			} else if (clickCount == 10) {
	 				imgFlag.setImageResource(R.drawable.redflagblk10);
	 			}
			}
		break;
		case R.id.q1_next:
			global_variables appState = ((global_variables)getApplicationContext());
			// Responses are ended before Question5 is launched; this activity is left running on
			// the back stack.
			appState.endResponses();
	        Intent i = new Intent(Question4.this, Question5.class);
	        startActivity(i);
	        
     	}

	}
}
