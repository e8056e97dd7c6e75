/*
 * Plays the second of six hazard clips from a bundled raw resource. Each touch made during
 * playback is scored from 0 to 5 by where it falls in a timing window and stored in the shared
 * global_variables object. The flow matches Question1: a progress dialog until the player is
 * prepared, and the Next button hidden until completion. It also scores at most ten touches, shown
 * as red flags, and returns home on a player error. Unlike Question1, it does not clear the stored
 * responses, so responses from earlier clips are kept.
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

public class Question2 extends Activity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnErrorListener {
    public int clickCount = 0;
	private VideoView video;
	private View nextQButton;
	private Boolean blFinished = false;
	private ProgressDialog pd1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses Question1's touch layout, which is why every view id here carries the q1_ prefix.
        setContentView(R.layout.question1touch);
     
        video = (VideoView)findViewById(R.id.q1_video);
		Uri videouri= Uri.parse("android.resource://org.evnoro.HPTPracticeFREE2/" + R.raw.hpt2v2);
		video.setVideoURI(videouri);
		video.setOnTouchListener(this);
		
		nextQButton = findViewById(R.id.q1_next);
		nextQButton.setOnClickListener(this);
		nextQButton.setVisibility(View.GONE);
		// The count starts from zero for each clip, so this clip gets its own ten scored touches.
		clickCount = 0;
		
		pd1 = new ProgressDialog(this);
		//set a message for the progress dialog
		pd1.setMessage("Video 2 of 6 loading. Please wait..");
		//show it
		pd1.show();
		
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		  @Override
		  public void onPrepared(MediaPlayer arg0) { 
		    pd1.dismiss();
		    video.start();
		  }
		});
		
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				nextQButton.setVisibility(View.VISIBLE);
				blFinished = true;
			}
		});
		
		// As in every question, this screen registers itself as the player's error listener.
		video.setOnErrorListener(this);
    }
	/**
	 * Returning true tells the MediaPlayer the error is handled, so the completion listener is not
	 * called and Next stays hidden. finish drops this screen from the back stack before home is
	 * shown.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra) {
	    pd1.dismiss();
	    showToast ("There was a problem when loading the video. Please check your internet connection and try again.");
	    Intent i = new Intent(this, HPTPracticeFREE2.class);
		startActivity(i);
		finish();
	    return true;
	}
	private void showToast(String message) {
		Toast tst = Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG);
		tst.setGravity(Gravity.TOP | Gravity.LEFT, 0, 300);
		tst.show();
	}
	
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
    	case MotionEvent.ACTION_DOWN: 
    		// Once playback has finished, touch-downs neither count nor score.
    		if (blFinished == false) {
    			clickCount++;
		    	// From the 11th touch on, nothing is stored and only a toast is shown.
		    	if (clickCount > 10) {
		    		showToast("Too many clicks, sorry!");
		    	}
	    		else
		    		{
		    			ImageView imgFlag = (ImageView)findViewById(R.id.q1_imgFlags);
			    		VideoView video = (VideoView)findViewById(R.id.q1_video);
		    			global_variables appState = ((global_variables)getApplicationContext());       
		    	        Integer pos = video.getCurrentPosition();
		    	        
		    	        // This clip has a narrower window: 5 points up to 800 ms after 26000, one
		    	        // point less per further 800 ms, and 0 before 26000 or after 30000. For
		    	        // example, a touch at 27000 is past 26800 but within 27600, so it scores
		    	        // 4.
		    	        int nStartWindow = 26000;
		    	        int nInterval = 800;
		            	
		              	Integer nScore = 0;
		              	if (pos >= nStartWindow)
		              	{
		              		if (pos <= nStartWindow + (nInterval))
		                	{
		                    	nScore = 5;
		                 	}
		                 	else if (pos <= nStartWindow + (nInterval*2))
		                  	{
		                    	nScore = 4;
		                  	}
		                  	else if (pos <= nStartWindow + (nInterval*3))
		                 	{
		                     	nScore = 3;
		                 	}
		                  	else if (pos <= nStartWindow + (nInterval*4))
		                  	{
		                     	nScore = 2;
		                  	}
		                  	else if (pos <= nStartWindow + (nInterval*5))
		                  	{
		                     	nScore = 1;
		                  	}
		              	}
		            	// Every one of the first ten touches is stored, including zeros, and is
		            	// appended to whatever earlier clips left.
		            	appState.setResponses(nScore.toString());
		                
		            	
		                if (clickCount == 1) {
		                    imgFlag.setImageResource(R.drawable.redflagblk1);
		                }
		                else if (clickCount == 2) {
		                    imgFlag.setImageResource(R.drawable.redflagblk2);
		                }
		                else if (clickCount == 3) {
		                    imgFlag.setImageResource(R.drawable.redflagblk3);
		                }
		                else if (clickCount == 4) {
		                    imgFlag.setImageResource(R.drawable.redflagblk4);
		                }
		                else if (clickCount == 5) {
		                    imgFlag.setImageResource(R.drawable.redflagblk5);
		                }
		                else if (clickCount == 6) {
		                    imgFlag.setImageResource(R.drawable.redflagblk6);
		                }
		                else if (clickCount == 7) {
		                    imgFlag.setImageResource(R.drawable.redflagblk7);
		                }
		                else if (clickCount == 8) {
		                    imgFlag.setImageResource(R.drawable.redflagblk8);
		                }
		                else if (clickCount == 9) {
		                    imgFlag.setImageResource(R.drawable.redflagblk9);
		                }
		                else if (clickCount == 10) {
		                    imgFlag.setImageResource(R.drawable.redflagblk10);
		                }

		    		}
    			}
    }
    // Consuming each event keeps the VideoView from handling the touches itself.
    return true; 
    }
	
	public void onClick(View v) {
		switch (v.getId()) {
			// This branch scores clicks on the q1_hazard view with its own counter rule, and it
			// counts them whether or not playback has finished.
			case R.id.q1_hazard:
				
				clickCount++;
		    	if (clickCount > 10) {
		    		// Past ten clicks, a modal AlertDialog is shown instead of a toast, and no
		    		// score is stored.
		    		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		    		alertDialog.setTitle("Error");
		    		alertDialog.setMessage("Too many clicks, sorry!");
		    		alertDialog.show();
		    	}
	    		else
		    		{
		    			ImageView imgFlag = (ImageView)findViewById(R.id.q1_imgFlags);
			    		VideoView video = (VideoView)findViewById(R.id.q1_video);
		    			global_variables appState = ((global_variables)getApplicationContext());       
		    	        Integer pos = video.getCurrentPosition();
		    	        
		    	        // Window for this branch: 5 points up to 2000 ms after 19000, one point
		    	        // less per further 2000 ms, and 0 beyond 29000. For example, a click at
		    	        // 24500 is past 23000 but within 25000, so it scores 3.
		    	        int nStartWindow = 19000;
		    	        int nInterval = 2000;
		            	
		              	Integer nScore = 0;
		              	if (pos >= nStartWindow)
		              	{
		              		if (pos <= nStartWindow + (nInterval))
		                	{
		                    	nScore = 5;
		                 	}
		                 	else if (pos <= nStartWindow + (nInterval*2))
		                  	{
		                    	nScore = 4;
		                  	}
		                  	else if (pos <= nStartWindow + (nInterval*3))
		                 	{
		                     	nScore = 3;
		                 	}
		                  	else if (pos <= nStartWindow + (nInterval*4))
		                  	{
		                     	nScore = 2;
		                  	}
		                  	else if (pos <= nStartWindow + (nInterval*5))
		                  	{
		                     	nScore = 1;
		                  	}
		              	}
		            	// Stored through the same setResponses call as a touch, so FinalScore
		            	// treats both alike.
		            	appState.setResponses(nScore.toString());
		                
		            	
		                if (clickCount == 1) {
		                    imgFlag.setImageResource(R.drawable.redflagblk1);
		                }
		                else if (clickCount == 2) {
		                    imgFlag.setImageResource(R.drawable.redflagblk2);
		                }
		                else if (clickCount == 3) {
		                    imgFlag.setImageResource(R.drawable.redflagblk3);
		                }
		                else if (clickCount == 4) {
		                    imgFlag.setImageResource(R.drawable.redflagblk4);
		                }
		                else if (clickCount == 5) {
		                    imgFlag.setImageResource(R.drawable.redflagblk5);
		                }
		                else if (clickCount == 6) {
		                    imgFlag.setImageResource(R.drawable.redflagblk6);
		                }
		                else if (clickCount == 7) {
		                    imgFlag.setImageResource(R.drawable.redflagblk7);
		                }
		                else if (clickCount == 8) {
		                    imgFlag.setImageResource(R.drawable.redflagblk8);
		                }
		                else if (clickCount == 9) {
		                    imgFlag.setImageResource(R.drawable.redflagblk9);
		                }
		                else if (clickCount == 10) {
		                    imgFlag.setImageResource(R.drawable.redflagblk10);
		                }

		    		}
		    	break;
		    
			case R.id.q1_next:
				global_variables appState = ((global_variables)getApplicationContext()); 
				// endResponses runs before Question3 opens, so it acts on this clip's responses
				// first; this activity stays on the back stack.
				appState.endResponses();
				Intent i = new Intent(this, Question3.class);
				startActivity(i);
				break;
		}
	
	}
}
