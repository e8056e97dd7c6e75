/*
 * Stand-in for the Facebook SDK's sign-in and posting service, which can't be had here. It keeps
 * only the members that FinalScore calls: sign-in always succeeds, and a dialog's post is written
 * to the log under the tag "Facebook" and reported back with a new post_id.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Facebook {

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    private static int lastPostId = 0;

    private boolean sessionValid = false;

    public Facebook(String appId) {
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    /**
     * Signs in at once and calls onComplete synchronously with an empty bundle. The SDK instead
     * shows a sign-in screen and reports back only after the user acts.
     */
    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        sessionValid = true;
        listener.onComplete(new Bundle());
    }

    /**
     * Shows no dialog and posts nothing. The SDK opens a web dialog for the action, while here the
     * message is only logged and onComplete runs at once with a counted post_id.
     */
    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        Log.i("Facebook", action + ": " + parameters.getString("message"));
        Bundle values = new Bundle();
        values.putString("post_id", String.valueOf(++lastPostId));
        listener.onComplete(values);
    }
}
