/*
 * Starts from the launcher intent, as a user would, and checks that the home screen's start button
 * leads to Instructions while its two web buttons fire browser intents for the shared URLs.
 */
package org.evnoro.HPTPracticeFREE2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts Home, whose buttons open Instructions and the two web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherStartsHomeWhoseButtonsOpenInstructionsAndBrowser() {
        // This resolves through the manifest, so a wrong launcher entry fails here.
        Activity home = Navigation.launch();
        assertEquals(HPTPracticeFREE2.class, home.getClass());

        assertEquals(Instructions.class, Navigation.click(home, R.id.start_button).getClass());
        Navigation.assertOpensBrowser(home, R.id.apps_button, Navigation.APPS_URL);
        Navigation.assertOpensBrowser(home, R.id.follow_button, Navigation.FOLLOW_URL);
    }
}
