/*
 * Streams an introductory video from a remote address into a VideoView and shows a progress dialog
 * while it loads.
 */
package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

public class Intro_video extends Activity {
	
	private VideoView video;
	private ProgressDialog pd1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_video);
        
       
        video = (VideoView)findViewById(R.id.intro_video);
		video.setVideoPath("http://www.hazardpractice.example/HP_Introduction_1_1.mp4");
        
        pd1 = new ProgressDialog(this);
		//set a message for the progress dialog
		pd1.setMessage("Video loading. Please wait..");
		//show it
		pd1.show();
		
		// The dialog is dismissed and playback started only once the player reports it is
		// prepared, so the wait stays covered until the stream can play.
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		  @Override
		  public void onPrepared(MediaPlayer arg0) { 
		    pd1.dismiss();
		    video.start();
		  }
		});
    }
}
