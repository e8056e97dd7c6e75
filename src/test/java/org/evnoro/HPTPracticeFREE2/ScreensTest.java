/*
 * Checks the screens that Instructions opens, each reached from the launcher through Navigation so
 * that manifest entries and button wiring are covered too. The developing hazard page is checked
 * by its first text. The intro video is checked by its streamed path and by the loading dialog,
 * which must hold playback until the prepared callback fires.
 */
package org.evnoro.HPTPracticeFREE2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** Instructions, and the developing hazard page and intro video it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Activity instructions() {
        // Starts from the launcher each time, so every call builds a fresh Home and Instructions.
        return Navigation.click(Navigation.launch(), R.id.start_button);
    }

    @Test
    public void instructionsOpenDevelopingHazardAndTheTest() {
        Activity developingHazard = Navigation.click(instructions(), R.id.devhzd_button);
        assertEquals(DevelopingHazard.class, developingHazard.getClass());
        // The content frame holds the screen's layout, and its root's first child must be the text
        // view, so reordering that layout breaks this check.
        ViewGroup page = (ViewGroup) ((ViewGroup) developingHazard.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(developingHazard.getString(R.string.developing_hazard_text),
                ((TextView) page.getChildAt(0)).getText().toString());

        assertEquals(Question1.class, Navigation.click(instructions(), R.id.q1_button).getClass());
    }

    @Test
    public void introVideoStreamsItsClipOnceLoaded() {
        Activity intro = Navigation.click(instructions(), R.id.intro_start_button);
        VideoView video = intro.findViewById(R.id.intro_video);
        // Unlike the questions, which play raw resources, this clip is given as a network path.
        assertEquals("http://www.hazardpractice.example/HP_Introduction_1_1.mp4", shadowOf(video).getVideoPath());

        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Video loading. Please wait..", shadowOf(loading).getMessage().toString());
        assertTrue(loading.isShowing());
        // Playback must not begin before the clip is prepared.
        assertNotEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertFalse(loading.isShowing());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
