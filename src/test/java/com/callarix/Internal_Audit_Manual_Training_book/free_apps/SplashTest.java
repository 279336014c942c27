/*
 * Launches Splash under Robolectric and checks its launcher entry, its look over many launches,
 * and when it opens Menu: on a b1 tap, on its timer, and not after a pause.
 * assertOpensMenuWithPush consumes the started intent, so later checks see only newer ones.
 */
package com.callarix.Internal_Audit_Manual_Training_book.free_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The seven drawables a launch may use as the t1 background; the test fails if any other id
     * appears or if any of these never does.
     */
    private static final List<Integer> BACKGROUNDS = Arrays.asList(R.drawable.bsplash1, R.drawable.bsplash2,
            R.drawable.bsplash3, R.drawable.bsplash4, R.drawable.bsplash5, R.drawable.bsplash6, R.drawable.bsplash7);

    private static Splash launch() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /**
     * Checks that the started intent names Menu and that pushin and pushout were set as the enter
     * and exit animations.
     */
    private static void assertOpensMenuWithPush(ShadowActivity splash) {
        Intent started = splash.getNextStartedActivity();
        assertNotNull("Menu opened", started);
        assertEquals(Menu.class.getName(), started.getComponent().getClassName());
        assertEquals(R.anim.pushin, splash.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.pushout, splash.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void launcherOpensSplashWithNoTitleOnItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNull(splash.getActionBar());
        assertTrue(splash.findViewById(R.id.t1) instanceof RelativeLayout);
    }

    @Test
    public void splashShowsEachOfSevenBackgroundsAnimatesIm1AndFontsAndFadesButtons() {
        Set<Integer> seen = new TreeSet<>();
        // Ends once all seven have been seen; if one never shows in 200 launches, the final
        // assertion fails.
        for (int launches = 0; launches < 200 && seen.size() < BACKGROUNDS.size(); launches++) {
            Splash splash = launch();
            // The shadow records the resource id the drawable was loaded from, which is what
            // BACKGROUNDS holds.
            int background = shadowOf(splash.findViewById(R.id.t1).getBackground()).getCreatedFromResId();
            assertTrue("background " + Integer.toHexString(background), BACKGROUNDS.contains(background));
            seen.add(background);
            for (int id : new int[] {R.id.b2, R.id.b3}) {
                // The cast throws ClassCastException unless both buttons have a plain color
                // background.
                int alpha = ((ColorDrawable) splash.findViewById(id).getBackground()).getAlpha();
                assertTrue("alpha " + alpha, alpha <= 98);
            }
            assertEquals(1, shadowOf((ImageView) splash.findViewById(R.id.im1)).getAnimations().size());
            Button b1 = splash.findViewById(R.id.b1);
            // Checked on b1 only; the family name is the asset path the typeface was created from.
            assertEquals("fonts/arial.ttf", shadowOf(b1.getTypeface()).getFontDescription().getFamilyName());
        }
        assertEquals("all seven backgrounds shown", BACKGROUNDS.size(), seen.size());
    }

    @Test
    public void tappingB1OpensMenuAtOnceAndTheTimerOpensNothingMore() throws InterruptedException {
        Splash splash = launch();
        splash.findViewById(R.id.b1).performClick();
        assertOpensMenuWithPush(shadowOf(splash));

        // A wall-clock wait past the timer's two seconds, so a timer still pending would have
        // started something by now.
        Thread.sleep(2500);
        // b1's intent was already taken by assertOpensMenuWithPush, so anything left here came
        // from the timer.
        assertNull("the timer opened Menu again", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withNoTapTheTimerOpensMenuAfterTwoSeconds() throws InterruptedException {
        long start = System.nanoTime();
        ShadowActivity splash = shadowOf(launch());
        assertNull("opened before its time", splash.getNextStartedActivity());

        // peek leaves the intent in place for assertOpensMenuWithPush to take; the loop polls
        // every 20 ms for up to five seconds.
        while (splash.peekNextStartedActivity() == null) {
            assertTrue("Menu never opened", System.nanoTime() - start < 5_000_000_000L);
            Thread.sleep(20);
        }
        // start was read before launch, so the elapsed time also counts setup, making this a lower
        // bound on the timer's delay.
        assertTrue("opened before two seconds", System.nanoTime() - start >= 2_000_000_000L);
        assertOpensMenuWithPush(splash);
    }

    @Test
    public void splashFinishesWhenPausedAndItsTimerThenOpensNothing() throws InterruptedException {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        splash.pause();
        assertTrue(splash.get().isFinishing());

        Thread.sleep(2500);
        assertNull("the timer opened Menu after the user left", shadowOf(splash.get()).getNextStartedActivity());
    }
}
