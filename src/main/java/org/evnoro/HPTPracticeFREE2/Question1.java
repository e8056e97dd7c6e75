/*
 * Plays the first of six hazard clips from a bundled raw resource. Each touch made during playback
 * becomes a score from 0 to 5, depending on how soon it lands after a fixed point in the clip.
 * Every scored touch goes to the application-wide global_variables object through setResponses,
 * and a red-flag image shows how many touches were counted. When playback completes, the Next
 * button appears; it calls endResponses and opens Question2. A player error sends the user back to
 * the home screen.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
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

public class Question1 extends Activity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnErrorListener {
	/**
	 * Counts touch-downs made before playback ends; it keeps rising past 10, but only counts 1 to
	 * 10 are scored and drawn.
	 */
	public int clickCount = 0;
	private VideoView video;
	private View nextQButton;
	/**
	 * Set once by the completion callback; from then on, touches on the video are ignored.
	 */
	private Boolean blFinished = false;
	private ProgressDialog pd1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question1touch);
     
        video = (VideoView)findViewById(R.id.q1_video);
		Uri videouri= Uri.parse("android.resource://org.evnoro.HPTPracticeFREE2/" + R.raw.hpt1);
		video.setVideoURI(videouri);
		video.setOnTouchListener(this);
		
		nextQButton = findViewById(R.id.q1_next);
		nextQButton.setOnClickListener(this);
		// The Next button stays hidden until playback completes.
		nextQButton.setVisibility(View.GONE);
		clickCount = 0;
		// A run starts here, so responses left by a run abandoned after a player error are dropped.
		((global_variables)getApplicationContext()).clearResponses();
 		
		pd1 = new ProgressDialog(this);
		//set a message for the progress dialog
		pd1.setMessage("Video 1 of 6 loading. Please wait..");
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
		
		video.setOnErrorListener(this);
    }
	/**
	 * Returning true marks the error as handled, so the MediaPlayer does not go on to call the
	 * completion listener and the Next button stays hidden. finish removes this screen so back
	 * does not return to it.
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
    // Masking keeps only the action code, so pointer bits cannot hide a touch-down; moves and
    // releases are not scored.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
    	case MotionEvent.ACTION_DOWN: 
    		if (blFinished == false) {
    			clickCount++;
		    	// From the 11th touch on, the user only gets a toast and nothing is stored, which
		    	// caps this clip at ten stored responses.
		    	if (clickCount > 10) {
		    		showToast("Too many clicks, sorry!");
		    	}
	    		else
		    		{
		    			ImageView imgFlag = (ImageView)findViewById(R.id.q1_imgFlags);
			    		VideoView video = (VideoView)findViewById(R.id.q1_video);
		    			global_variables appState = ((global_variables)getApplicationContext());       
		    	        Integer pos = video.getCurrentPosition();
		    	        
		    	        // Window in milliseconds of playback: 5 points up to 1400 ms after 14000,
		    	        // one point less per further 1400 ms step, and 0 before 14000 or after
		    	        // 21000. For example, a touch at 17000 is past 16800 but within 18200, so
		    	        // it scores 3.
		    	        int nStartWindow = 14000;
		    	        int nInterval = 1400;
		            	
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
		            	// Zero scores are stored too; FinalScore later sums the highest number in
		            	// each ';'-separated group of the stored text.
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
    // Returning true consumes every event, so the VideoView does not react to touches on its own
    // as well.
    return true;                        
    }
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.q1_next:
				global_variables appState = ((global_variables)getApplicationContext()); 
				// endResponses runs before Question2 starts, so it acts on this clip's touches
				// first; this activity is not finished and stays on the back stack.
				appState.endResponses();
				Intent i = new Intent(this, Question2.class);
				startActivity(i);
				break;
		}
	
	}
}
