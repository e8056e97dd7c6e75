/*
 * Turns clicks into started screens. A click queues an intent on the source activity's shadow, and
 * start rebuilds the target activity from that intent. Callers chain click and next to walk the
 * app, while assertOpensBrowser only inspects the implicit view intent, which start cannot open.
 * Each started intent is taken off the queue once, so calls must follow the order in which screens
 * were started.
 */
package org.evnoro.HPTPracticeFREE2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app as Android would: from the launcher, then from screen to screen. */
final class Navigation {

    static final String APPS_URL = "http://www.hazardpractice.example/hptpracticeapp.aspx";
    static final String FOLLOW_URL = "http://www.facebook.com/pages/Example-Page/000000000000000";

    /** Starts the manifest's MAIN/LAUNCHER activity, as the launcher does. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Clicks the view with that id and opens the screen that the click started. */
    static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns. If the click started nothing, it
        // returns null and start fails with a NullPointerException.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the screen that the given one started last. */
    static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void assertOpensBrowser(Activity from, int id, String url) {
        from.findViewById(id).performClick();
        Intent browser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the screen read what it was started with.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure that names the missing class.
            throw new AssertionError(e);
        }
    }

    private Navigation() {
    }
}
