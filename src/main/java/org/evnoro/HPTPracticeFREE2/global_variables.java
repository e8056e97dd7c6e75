package org.evnoro.HPTPracticeFREE2;

import android.app.Application;

/**
* Application-wide holder that passes the responses from question to question so the score can be worked out at the end.
*/
public class global_variables extends Application {
	
  private String Responses = "";
  public String getResponses()
  {
	  return Responses;
  }
  public void setResponses(String response)
  {
		  // Each entry gets a leading comma: two presses scoring 5 and 0 give ",5,0".
		  Responses =Responses + "," + response;
  }
  public void endResponses()
  {
	  // Ends one question's group, e.g. ",5,0;".
	  Responses = Responses + ";";
  }
  public void clearResponses()
  {
	  Responses = "";
  }
}
