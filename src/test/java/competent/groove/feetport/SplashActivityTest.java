/*
 * One test builds the launcher activity and checks its injected fields and bound views. It then
 * clicks each of the two buttons and reads the intent that the shadow activity recorded for it.
 */
package competent.groove.feetport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.userlogin.LoginActivity;

/** The program's start: FPApplication's graph, then the launcher's tutorial screen and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheTutorialAndStartOpensLogin() {
        assertNotNull(FPApplication.get(RuntimeEnvironment.getApplication()).getComponent());
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views are laid out and its listeners bound.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNotNull(splash.mLoginPresenter);
        assertNotNull(splash.mPrefsDataManager);
        assertNotNull(splash.modifyThemeColour);
        // Needs at least two pages; an empty or single-page adapter fails here.
        assertTrue(splash.tutorialPager.getAdapter().getCount() > 1);
        assertEquals(View.VISIBLE, splash.start.getVisibility());
        assertEquals(View.VISIBLE, splash.about.getVisibility());
        assertTrue(splash.text_privacy_terms.getText().length() > 0);

        splash.start.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the call after the
        // About click sees only that click's intent.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Butterknife's click listener takes one click per frame.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        splash.about.performClick();
        assertEquals(About.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // and lets the next test's first click through
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
