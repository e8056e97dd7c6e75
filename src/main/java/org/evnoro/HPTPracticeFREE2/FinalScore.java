package org.evnoro.HPTPracticeFREE2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Shows the summed score, offers to share it on Facebook, and links out to the home screen, apps
 * page, follow page and About screen.
 */
public class FinalScore extends Activity implements View.OnClickListener {
    
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String[] PERMISSIONS = new String[] {"publish_stream"};
    
	private Facebook facebook;
	private String messageToPost;
	/**
	 * Kept as a field because the anonymous "Yes" listener cannot capture the reassigned local
	 * nTotalScore.
	 */
	private Integer nTotalFinalScore = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finalscore);

        View homeButton = findViewById(R.id.score_home);
		homeButton.setOnClickListener(this);
        
		global_variables appState = ((global_variables)getApplicationContext()); 
        String strScore = appState.getResponses();
        
        // Responses are split into one group per ';'. Within a group, the first comma field is
        // skipped and the largest later value counts. For example ",3,5;,2" gives groups ["", "3",
        // "5"] and ["", "2"], so the total is 5 + 2 = 7.
        String[] strScores = strScore.split(";");
        Integer nTotalScore = 0;
        for (int a = 0; a < strScores.length; a++)
        {
           // An empty responses string yields one group with a single field, so the loop body
           // never runs and the total is 0. A non-integer field makes parseInt throw
           // NumberFormatException.
           String[] strScoresA = strScores[a].split(",");
           // Starting at 0 means a group with only negative values adds nothing.
           int ScoreA = 0;
           for (int b = 1; b < strScoresA.length; b++) {
        	   if (Integer.parseInt(strScoresA[b]) > ScoreA) ScoreA = Integer.parseInt(strScoresA[b]);
        	   	   
           }
           nTotalScore = nTotalScore + ScoreA;
        }
        
        nTotalFinalScore = nTotalScore;
        
        TextView viewScore = (TextView)findViewById(R.id.score);
        // Appends to the layout's existing text rather than replacing it.
        viewScore.append(nTotalScore.toString());
        
        View appsButton = findViewById(R.id.apps_button);
		appsButton.setOnClickListener(this);
		
		View followButton = findViewById(R.id.follow_button);
		followButton.setOnClickListener(this);
		
		View legalButton = findViewById(R.id.legal_button);
		legalButton.setOnClickListener(this);
		
		// Must stay after the total is computed, since the responses are read only once above.
		appState.clearResponses();
		
		android.app.AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		
		// Six clips scoring at most 5 each give the fixed maximum of 30. Non-cancelable, so the
		// dialog closes only through Yes or No.
		alt_bld.setMessage("Your score is: " + nTotalScore.toString() + " out of 30." + "\n\n" + "Would you like to share this with friends on Facebook?")
               .setCancelable(false)
               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // Action for 'Yes' Button
                	   
                	   facebook = new Facebook(APP_ID);
           				
                	   // The Facebook object is created only here, so share() must not run before
                	   // Yes is pressed.
                	   messageToPost = "I just scored " + nTotalFinalScore.toString() + " points out of 30 on the Hazard Perception Practice test, click the logo to try for yourself";
           			   
	           		   // If login is needed, the message stored above is posted later by
	           		   // LoginDialogListener.
	           		   share();
                   }
               })
               .setNegativeButton("No", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                     // Action for 'NO' Button
                     dialog.cancel();  
                   }
               });
        
        
        android.app.AlertDialog alert = alt_bld.create();
        // Title for AlertDialog
        alert.setTitle("Score");
        alert.show();
        
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.score_home:
				Intent i = new Intent(this, HPTPracticeFREE2.class);
				startActivity(i);
				break;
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
			case R.id.legal_button:
				Intent legal = new Intent(this, About.class);
				startActivity(legal);
				break;
		}
	}
    //Shares the score: logs in first if needed, otherwise posts directly
    public void share() 
    {
        //if the session is not valid, login to facebook
        if (!facebook.isSessionValid()) 
        {
        	// This path depends on messageToPost already being set before login starts.
        	loginAndPostToWall();
        }
        //when the sessions is valid simply put up the dialog
        else
        {
            postToWall(messageToPost);
        }        
    }

    //Starts the facebook login process if the user is not logged in    
    public void loginAndPostToWall() 
    {
        //Starts the login process with required permissions if the user is not logged in
        //and posts the message from the beginning.
        facebook.authorize(this, PERMISSIONS, new LoginDialogListener());
    }
    
    //Puts up the stream.publish dialog to post the message on the wall
    public void postToWall(String message)
    {
        Bundle parameters = new Bundle();
        parameters.putString("message", message);
        //Attachment describing the app link and icon shown with the post
        parameters.putString(
                "attachment",
                "{\"name\":\"Hazard Perception Practice Test app\"," +
                "\"href\":\"http://www.hazardpractice.example/hptpracticeapp.aspx\",\"media\":[{\"type\":\"image\",\"src\":\"http://www.hazardpractice.example/media/app_icon.png\",\"href\":\"http://www.hazardpractice.example/hptpracticeapp.aspx\"}]" +
                        "}");
        
        // The dialog result, posted or not, is reported through WallPostDialogListener.
        facebook.dialog(this, "stream.publish", parameters, new WallPostDialogListener());
    }
        
    //Shows a short toast with the given message
    private void showToast(String message)
    {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show(); 
    }

    @Override
    public void onResume()
    {
        super.onResume();        
    }
    
    //Listener for facebook login
    class LoginDialogListener implements Facebook.DialogListener
    {
        @Override
        public void onComplete(Bundle values)
        {
            //If the user was trying to post, post the saved message
            //once the login process is complete, without requiring
            //the user to enter it again.
            if (messageToPost != null)
            {
                // If login ends without a stored message, nothing is posted.
                postToWall(messageToPost);
            }
        }

        @Override
        public void onFacebookError(FacebookError e)
        {
            showToast("Authentication with Facebook failed!");
        }
        @Override
        public void onError(DialogError e)
        {
            showToast("Authentication with Facebook failed!");
        }
        @Override
        public void onCancel()
        {
            showToast("Authentication with Facebook cancelled!");
        }
    }
    
    //Listener class used as a callback that is called after posting
    //to wall has been completed or cancelled.
    class WallPostDialogListener implements Facebook.DialogListener
    {
        @Override
        public void onComplete(Bundle values)
        {
            //id of the post returned from the facebook server; absent if nothing was posted
            final String postId = values.getString("post_id");
            // A missing post_id is treated the same as a cancelled post.
            if (postId != null)
            {
                showToast("Message posted to your facebook wall!");
            }
            else
            {
                showToast("Wall post cancelled!");
            }
        }

        @Override
        public void onFacebookError(FacebookError e)
        {
            showToast("Failed to post to wall!");
            e.printStackTrace();
            
        }

        @Override
        public void onError(DialogError e)
        {
            showToast("Failed to post to wall!");  
            e.printStackTrace();
        }

        @Override
        public void onCancel()
        {
            showToast("Wall post cancelled!");
        }
        
    }
}
