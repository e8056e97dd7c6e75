/*
 * Walks the six questions as a user would, checking each one's clip, loading dialog, tap scoring,
 * tap-count flag and hand-off, and then the limits on taps. Answers collect in the shared
 * application object, so tests compare its responses string before and after an action. Player
 * callbacks are fired by hand through the VideoView shadow, since no real player runs.
 */
package org.evnoro.HPTPracticeFREE2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Question1 to Question6 play their clips, score taps by their windows and lead on. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * Indexed by question number minus one; the URI check builds each expected path from these raw
     * ids.
     */
    private static final int[] CLIPS = {R.raw.hpt1, R.raw.hpt2v2, R.raw.hpt3, R.raw.hpt4, R.raw.hpt5, R.raw.hpt6};
    /** Per question: the video's window start and band, and the hazard button's window start (0: none). */
    private static final int[][] WINDOWS = {
        {14000, 1400, 0}, {26000, 800, 19000}, {26000, 1600, 25000},
        {10000, 1000, 41000}, {11000, 800, 10000}, {10000, 1000, 9000}};

    private static void tap(VideoView video, int position) {
        // Seeking first makes the touch count at this clip position; only an ACTION_DOWN is sent.
        video.seekTo(position);
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static int flag(Activity question) {
        ImageView flag = question.findViewById(R.id.q1_imgFlags);
        // Reads back the drawable resource the flag was set from, which changes with the number of
        // responses taken.
        return shadowOf(flag.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachQuestionPlaysItsClipScoresItsWindowAndLeadsOn() {
        // Left by a run that ended in a player error after Question1: not counted in this one.
        global_variables app = (global_variables) RuntimeEnvironment.getApplication();
        // This ",5;" group sits ahead of the run. The final check for 30 shows it is not counted,
        // since counting it would give 35.
        app.setResponses("5");
        app.endResponses();
        // Launcher, then Home, then Instructions, then Question1: the path a user takes.
        Activity question = Navigation.click(Navigation.click(Navigation.launch(), R.id.start_button), R.id.q1_button);
        for (int q = 0; q < 6; q++) {
            assertEquals("Question" + (q + 1), question.getClass().getSimpleName());
            VideoView video = question.findViewById(R.id.q1_video);
            assertEquals("android.resource://org.evnoro.HPTPracticeFREE2/" + CLIPS[q], shadowOf(video).getVideoURIString());
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("Video " + (q + 1) + " of 6 loading. Please wait..", shadowOf(loading).getMessage().toString());
            assertTrue(loading.isShowing());
            // The prepared callback is fired by hand with no player; the loading dialog must close
            // and the clip must start.
            shadowOf(video).getOnPreparedListener().onPrepared(null);
            assertFalse(loading.isShowing());
            assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

            String before = app.getResponses();
            int start = WINDOWS[q][0];
            int band = WINDOWS[q][1];
            // Worked for Question1 (start 14000, band 1400): 15400 scores 5, 15401 scores 4 and
            // 21001 scores 0. Each band after the first costs a point, and one past five bands
            // scores nothing.
            tap(video, start + band);
            tap(video, start + band + 1);
            tap(video, start + 5 * band + 1);
            String expected = ",5,4,0";
            if (WINDOWS[q][2] > 0) {
                // The button's own first band, outside the video's window.
                video.seekTo(WINDOWS[q][2]);
                question.findViewById(R.id.q1_hazard).performClick();
                expected += ",5";
            }
            assertEquals(before + expected, app.getResponses());
            // Question1 takes three responses; the others take four, because the hazard press
            // counts too.
            assertEquals(q == 0 ? R.drawable.redflagblk3 : R.drawable.redflagblk4, flag(question));

            View next = question.findViewById(R.id.q1_next);
            // The next button stays hidden until the clip completes.
            assertEquals(View.GONE, next.getVisibility());
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            // Pressing next closes this question's group with a semicolon.
            assertEquals(before + expected + ";", app.getResponses());
            // Opens the screen that next started; after Question6 this is FinalScore.
            question = Navigation.next(question);
        }
        assertEquals(FinalScore.class, question.getClass());
        // The best score of 5 on each of six questions gives 30.
        assertTrue(((TextView) question.findViewById(R.id.score)).getText().toString().endsWith("30"));
    }

    @Test
    public void tapsAndHazardPressesShareTheTenTapLimit() {
        // Built directly rather than through Navigation, since only the shared counter matters
        // here.
        Question2 question = Robolectric.buildActivity(Question2.class).setup().get();
        global_variables app = (global_variables) question.getApplicationContext();
        VideoView video = question.findViewById(R.id.q1_video);
        // Nine taps at position 0 score 0 each, and the hazard press at 0 adds a tenth 0, which
        // reaches the limit.
        for (int i = 0; i < 9; i++) {
            tap(video, 0);
        }
        question.findViewById(R.id.q1_hazard).performClick();
        assertEquals(",0,0,0,0,0,0,0,0,0,0", app.getResponses());
        assertEquals(R.drawable.redflagblk10, flag(question));

        // 26000 is inside Question2's window, yet this eleventh tap is refused. A tap reports the
        // refusal by toast, a button press by alert dialog, and neither adds a response.
        tap(video, 26000);
        assertEquals("Too many clicks, sorry!", ShadowToast.getTextOfLatestToast());
        question.findViewById(R.id.q1_hazard).performClick();
        assertEquals("Too many clicks, sorry!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(",0,0,0,0,0,0,0,0,0,0", app.getResponses());
        assertEquals(R.drawable.redflagblk10, flag(question));
    }

    @Test
    public void tapsAfterTheClipEndsAreNotScored() {
        Question1 question = Robolectric.buildActivity(Question1.class).setup().get();
        VideoView video = question.findViewById(R.id.q1_video);
        // Completion is fired before any tap is made.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // 14000 is Question1's window start, but the tap is still ignored once the clip has ended,
        // so the flag keeps its no-tap image.
        tap(video, 14000);
        assertEquals("", ((global_variables) question.getApplicationContext()).getResponses());
        assertEquals(R.drawable.redflagblk, flag(question));
    }

    @Test
    public void aPlayerErrorShowsAToastAndGoesHome() {
        Class<?>[] questions = {Question1.class, Question2.class, Question3.class, Question4.class, Question5.class, Question6.class};
        for (Class<?> screen : questions) {
            Activity question = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            VideoView video = question.findViewById(R.id.q1_video);
            // onError must return true to mark the error handled, and each screen then starts
            // Home.
            assertTrue(shadowOf(video).getOnErrorListener().onError(null, 1, 0));
            assertEquals("There was a problem when loading the video. Please check your internet connection and try again.",
                    ShadowToast.getTextOfLatestToast());
            assertEquals(HPTPracticeFREE2.class, Navigation.next(question).getClass());
        }
    }
}
