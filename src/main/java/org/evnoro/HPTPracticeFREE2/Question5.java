/*
 * Plays the fifth clip from the app's raw resources, scores each tap against a timed window, then
 * opens Question6. onCreate sets up the video, a loading dialog and a hidden next button. The
 * prepared listener dismisses the dialog and starts playback. The completion listener reveals the
 * button and stops tap counting. onTouch (taps on the video) and onClick (a hazard view) each add
 * one score per tap, up to ten, to the string held by the shared global_variables application
 * object. The next button closes this question's entry with endResponses before opening the next
 * activity.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

public class Question5 extends Activity implements OnClickListener,OnTouchListener,OnErrorListener {
	
	/**
	 * Taps counted on this screen, reset in onCreate; once it passes 10, taps score nothing and
	 * only raise a warning.
	 */
	public int clickCount = 0;
	private VideoView video;
	private ProgressDialog pd1;
	private View nextQButton;
	/**
	 * Set by the completion listener; while false, taps on the video are scored, and after that
	 * onTouch ignores them.
	 */
	private Boolean blFinished = false;
    @Override
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question1touch);
		video = (VideoView)findViewById(R.id.q1_video);
		// Builds an android.resource URI from the package name and the raw resource id of the
		// clip.
		Uri videouri=Uri.parse("android.resource://org.evnoro.HPTPracticeFREE2/" + R.raw.hpt5);
	    video.setVideoURI(videouri);
	    video.setOnTouchListener(this);
		nextQButton= this.findViewById(R.id.q1_next);
		nextQButton.setOnClickListener(this);
		// Hidden until playback completes, so the user cannot move on mid-clip.
		nextQButton.setVisibility(View.GONE);
		clickCount = 0;
	
		pd1 = new ProgressDialog(this);
		pd1.setMessage("Video 5 of 6 loading. Please wait..");
		// Shown before preparation starts; dismissed either when the video is prepared or in
		// onError.
		pd1.show();
		
		video.setOnPreparedListener(new OnPreparedListener()
		{
			public void onPrepared(MediaPlayer mp)
			{
				pd1.dismiss();
				video.start();
			}
		});
		video.setOnCompletionListener(new OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				nextQButton.setVisibility(View.VISIBLE);
				blFinished = true;
			}
		});
		//TRY AND CATCH ERRORS IN LOADING VIDEO AND ACT ACCORDINGLY
		video.setOnErrorListener(this);
    }
    /**
     * Sends the user back to the HPTPracticeFREE2 activity and finishes this one; returning true
     * marks the error handled, so MediaPlayer does not then call the completion listener.
     */
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
    	pd1.dismiss();
    	showToast("There was a problem when loading the video. Please check your internet connection and try again.");
    	Intent i = new Intent(this,HPTPracticeFREE2.class);
		startActivity(i);
		finish();
    	return true;
    }
	private void showToast(String message) {
		Toast tst = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
		// Pins the toast near the top left, 300 pixels down.
		tst.setGravity(Gravity.TOP|Gravity.LEFT, 0, 300);
		tst.show();
	}
    
    public boolean  onTouch(View v, MotionEvent event)
    {
    	// Masking strips the pointer index bits so only the action type is compared; only
    	// ACTION_DOWN counts, so a tap's move and up events add nothing.
    	switch (event.getAction() & MotionEvent.ACTION_MASK)
    	{
    		case MotionEvent.ACTION_DOWN:
    		 if (blFinished == false)
    		 {
    			// Counted before the limit check, so the eleventh and later taps still raise
    			// clickCount but record no score.
    			clickCount++;
    			if(clickCount >10)
    			{
    				showToast("Too many clicks, sorry!");
    			}
    			else
    			{

    			
    			ImageView imgFlag = (ImageView) findViewById(R.id.q1_imgFlags);
    			VideoView video = (VideoView) findViewById(R.id.q1_video);
    			global_variables appState = (global_variables) getApplicationContext();		
    			// Playback position in milliseconds is what decides the score.
    			Integer pos =  video.getCurrentPosition();
    			int nStartWindow = 11000;
    			int nInterval = 800;
    			//default score
    			Integer nScore = 0;
    			// Scores fall in 800 ms bands from 11000 ms: a tap at 12100 ms fails the 11800
    			// test but passes 12600, giving 4; anything before 11000 or after 15000 stays 0.
    			if (pos.intValue() >=nStartWindow)
    			{
    				if (pos.intValue() <=nStartWindow+nInterval)
    				{
    					nScore = 5;
    				}
    				else if (pos.intValue() <=nStartWindow+nInterval*2)
    				{
    					nScore = 4;
    				}
    				else if(pos.intValue() <=nStartWindow+nInterval*3)
    				{
    					nScore = 3;
    				}
    				else if(pos.intValue() <=nStartWindow+nInterval*4)
    				{
    					nScore = 2;
    				}
    				else if(pos.intValue() <=nStartWindow+nInterval*5)
    				{
    					nScore = 1;
    				}
    			}
    			// Every scored tap appends one value, even 0, so the response string gets one
    			// entry per tap up to ten.
    			appState.setResponses(nScore.toString());


    			// Picks the flag image matching the tap count, one through ten.
    			if (clickCount ==1)
    			{
    				imgFlag.setImageResource(R.drawable.redflagblk1);
    			}
    			else if (clickCount ==2)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk2);
    			}
    			else if (clickCount ==3)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk3);
    			}
    			else if (clickCount ==4)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk4);
    			}
    			else if (clickCount ==5)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk5);
    			}
    			else if (clickCount ==6)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk6);
    			}
    			else if (clickCount ==7)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk7);
    			}
    			else if (clickCount ==8)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk8);
    			}
    			else if (clickCount ==9)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk9);
    			}
    			else if (clickCount ==10)
    			{	
    				imgFlag.setImageResource(R.drawable.redflagblk10);
    		
    			}
    			}
    		}
    		
    	  break;
    			
    }
    	// Returning true consumes every touch event on the video.
    	return true;
    }
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.q1_hazard:
			clickCount++;
			if(clickCount >10)
			{
				AlertDialog alertDialog;
				alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Too many clicks, sorry!");
				alertDialog.show();
			}
			else
			{

			
			ImageView imgFlag = (ImageView) findViewById(R.id.q1_imgFlags);
			VideoView video = (VideoView) findViewById(R.id.q1_video);
			global_variables appState = (global_variables) getApplicationContext();		
			Integer pos =  video.getCurrentPosition();
			// This path uses a 10000 ms start and 1000 ms bands, unlike onTouch: a click at 12500
			// ms scores 3.
			int nStartWindow = 10000;
			int nInterval = 1000;
			//default score
			Integer nScore = 0;
			if (pos.intValue() >=nStartWindow)
			{
				if (pos.intValue() <=nStartWindow+nInterval)
				{
					nScore = 5;
				}
				else if (pos.intValue() <=nStartWindow+nInterval*2)
				{
					nScore = 4;
				}
				else if(pos.intValue() <=nStartWindow+nInterval*3)
				{
					nScore = 3;
				}
				else if(pos.intValue() <=nStartWindow+nInterval*4)
				{
					nScore = 2;
				}
				else if(pos.intValue() <=nStartWindow+nInterval*5)
				{
					nScore = 1;
				}
			}
			appState.setResponses(nScore.toString());


			if (clickCount ==1)
			{
				imgFlag.setImageResource(R.drawable.redflagblk1);
			}
			else if (clickCount ==2)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk2);
			}
			else if (clickCount ==3)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk3);
			}
			else if (clickCount ==4)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk4);
			}
			else if (clickCount ==5)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk5);
			}
			else if (clickCount ==6)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk6);
			}
			else if (clickCount ==7)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk7);
			}
			else if (clickCount ==8)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk8);
			}
			else if (clickCount ==9)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk9);
			}
			else if (clickCount ==10)
			{	
				imgFlag.setImageResource(R.drawable.redflagblk10);
		
			}
			}
			break;
		case R.id.q1_next:
			global_variables appState = (global_variables) getApplicationContext();		
			// Appends the terminator that separates this question's taps from those of the next
			// question.
			appState.endResponses();
			// Opens Question6 without finishing this activity.
			Intent i = new Intent(this,Question6.class);
			startActivity(i);
	
			break;
		}
	}
	
}
