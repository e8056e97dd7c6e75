/*
 * Plays the third practice clip and scores the viewer's reactions by playback time. onCreate loads
 * a bundled raw video and shows a loading dialog until the player is prepared, then starts
 * playback. When the clip completes, the next button appears and blFinished is set. Each scored
 * touch or q1_hazard click reads the current position, maps it to a score from 0 to 5, passes it
 * to the application object through setResponses and advances the flag image. The next button
 * calls endResponses and opens Question4, while a playback error returns to the start screen.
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

public class Question3 extends Activity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnErrorListener {
	private VideoView video;
	private ProgressDialog pd1;
	/**
	 * Counts reactions for this clip; onTouch and onClick both increment it, so the two paths
	 * together share one cap of 10 flags.
	 */
	public int clickCount = 0;
	private View nextQButton;
	/**
	 * Only the completion listener sets this; once true, touches on the video are no longer
	 * scored.
	 */
	private Boolean blFinished = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.question1touch);	    	
        
    	// Get the video.
    	video = (VideoView)this.findViewById(R.id.q1_video);        
        // The android.resource URI names the raw resource by its generated id inside this package,
        // so the clip is read from the app itself.
        Uri videouri = Uri.parse("android.resource://org.evnoro.HPTPracticeFREE2/" + R.raw.hpt3);
        video.setVideoURI(videouri);
        video.setOnTouchListener(this);
	        
        // Hide the next button until the video is finished.
		nextQButton = findViewById(R.id.q1_next);
		nextQButton.setOnClickListener(this);
        // The button starts GONE so the viewer cannot move on before the clip ends; the completion
        // listener makes it visible.
        nextQButton.setVisibility(View.GONE);
        
        clickCount = 0;  //Unnecessary but fine

        // Maybe this should be in the video prepare section?
        pd1 = new ProgressDialog(this);
        pd1.setMessage("Video 3 of 6 loading. Please wait..");
        // The dialog stays up until either onPrepared or onError dismisses it.
        pd1.show();
        
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer arg0) {
				pd1.dismiss();
				// Playback begins only after preparation, so positions read by the scoring code
				// count from the start of the clip.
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
		// The dialog is dismissed first so it does not outlive this activity.
		pd1.dismiss();
		showToast("There was a problem when loading the video. Please check your internet connection and try again.");
		// Go back to the start screen.
		Intent i = new Intent(this, HPTPracticeFREE2.class);
        startActivity(i);
        // Finishing removes this question from the back stack, so Back from the start screen does
        // not reopen the failed clip.
        finish();
		// Returning true tells MediaPlayer the error was handled, so the completion listener is
		// not called and the next button stays hidden.
		return true;
	}
	
	//-----------------------------------------
	private void showToast(String message) {
		Toast tst = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
		// The toast sits near the top-left, 300 pixels down, instead of the default bottom-centre
		// position.
		tst.setGravity(Gravity.LEFT | Gravity.TOP, 0, 300);
		tst.show();	
	}
    
	//-----------------------------------------
  	public boolean onTouch(View v, MotionEvent event) {
  		// Handle touches and tag them depending on clicks/seconds elapsed.
   	 	switch (event.getAction() & MotionEvent.ACTION_MASK) {
 		case MotionEvent.ACTION_DOWN:
 			// Touches after the clip has finished still return true but change nothing.
 			if (blFinished == false) {
	 			clickCount++;
	 			// From the 11th reaction on, only a toast is shown: no score is recorded and the
	 			// flag image stays at 10.
	 			if (clickCount > 10) {
	 				showToast("Too many clicks, sorry!");
	 			} else {
		 			ImageView imgFlag = (ImageView)this.findViewById(R.id.q1_imgFlags);
		 			    	
		 			VideoView video = (VideoView)this.findViewById(R.id.q1_video);
		 			global_variables appState = ((global_variables)getApplicationContext());
		 			// Playback position in milliseconds from the start of the clip.
		 			Integer pos = video.getCurrentPosition();
		 			// Red Flag Magic Numbers
		 			int nStartWindow = 26000;
		 			int nInterval = 1600;
		 			Integer nScore=0;
		 			
		 			// Five bands of 1600 ms from 26000 ms score 5 down to 1. For example, pos
		 			// 27000 is within 27600 and scores 5, and pos 29000 is within 29200 and scores
		 			// 4. Anything before 26000 or after 34000 keeps 0.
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
		 			// Every scored touch is recorded, including a 0 for touches outside the
		 			// window.
		 			appState.setResponses(nScore.toString());
	 				
	 				// The flag image shows how many reactions have been used, with one drawable
	 				// for each count from 1 to 10.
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
 		// Consuming every event keeps the VideoView from handling touches itself.
 		return true;
 	}
 	

	//-----------------------------------------
	public void onClick(View v) {
		switch (v.getId()) {
		// This path shares clickCount with onTouch but uses its own window and does not check
		// blFinished.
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
	 			int nStartWindow = 25000;
	 			int nInterval = 1000;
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
			// Responses are ended on the application object before Question4 starts; this activity
			// is not finished, so it stays on the back stack.
			appState.endResponses();
	        Intent i = new Intent(Question3.this, Question4.class);
	        startActivity(i);
	        
     	}

	}
}
