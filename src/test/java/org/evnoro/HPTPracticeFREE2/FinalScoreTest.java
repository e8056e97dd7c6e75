/*
 * Drives FinalScore under Robolectric after seeding the shared application object with answer
 * groups. It then checks the shown score, the share dialog, the posting through the Facebook stub,
 * and the links out. Each test builds its own screen through afterTwoQuestions or Navigation.
 * press idles the main looper so click handlers finish before the assertions read dialogs, logs or
 * toasts.
 */
package org.evnoro.HPTPracticeFREE2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The final score, sharing it, and the screens FinalScore links to. */
@RunWith(RobolectricTestRunner.class)
public class FinalScoreTest {

    /** Opens FinalScore after two questions answered ",0,3,5;" and ",2;". */
    private FinalScore afterTwoQuestions() {
        // The order matters because endResponses closes a question's group. Moving a call would
        // put an answer in the wrong question and change the expected score of 7.
        global_variables app = (global_variables) RuntimeEnvironment.getApplication();
        app.setResponses("0");
        app.setResponses("3");
        app.setResponses("5");
        app.endResponses();
        app.setResponses("2");
        app.endResponses();
        // setup runs create, start and resume, so the score dialog is already showing when this
        // returns.
        return Robolectric.buildActivity(FinalScore.class).setup().get();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click queued on the main looper, so dismissal and the button's
        // handler have taken effect before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scoreSumsTheBestOfEachQuestionAndClearsResponses() {
        FinalScore finalScore = afterTwoQuestions();
        // Only the best answer of each question counts: 5 from the first group plus 2 from the
        // second gives 7.
        assertEquals("Your score: 7", ((TextView) finalScore.findViewById(R.id.score)).getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your score is: 7 out of 30.\n\nWould you like to share this with friends on Facebook?",
                shadowOf(dialog).getMessage().toString());
        // Showing the score empties the shared responses, which is why the second screen below
        // starts from nothing.
        assertEquals("", ((global_variables) finalScore.getApplicationContext()).getResponses());

        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());

        // With no responses left, the sum is 0 rather than the previous 7.
        FinalScore empty = Robolectric.buildActivity(FinalScore.class).setup().get();
        assertEquals("Your score: 0", ((TextView) empty.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void yesSignsInAndPostsTheScore() {
        afterTwoQuestions();
        // The positive button goes through the Facebook stub, which signs in at once and logs the
        // post, so exactly one log entry is expected.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("Facebook");
        assertEquals(1, posts.size());
        assertEquals("stream.publish: I just scored 7 points out of 30 on the Hazard Perception Practice test, "
                + "click the logo to try for yourself", posts.get(0).msg);
        // FinalScore shows this toast only after the post reports back.
        assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsGoHomeToTheWebAndToAbout() {
        FinalScore finalScore = afterTwoQuestions();
        assertEquals(HPTPracticeFREE2.class, Navigation.click(finalScore, R.id.score_home).getClass());
        Navigation.assertOpensBrowser(finalScore, R.id.apps_button, Navigation.APPS_URL);
        Navigation.assertOpensBrowser(finalScore, R.id.follow_button, Navigation.FOLLOW_URL);

        // The legal button opens About, whose text view must hold the about_content string.
        TextView about = Navigation.click(finalScore, R.id.legal_button).findViewById(R.id.about_content);
        assertEquals(finalScore.getString(R.string.about_content), about.getText().toString());
    }
}
