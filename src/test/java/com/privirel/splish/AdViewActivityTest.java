/*
 * Checks where the splash screen goes once its two-second delay has passed. The first start opens
 * BookClassSelectActivity and later starts open HomeActivity. A skip followed by the timer must
 * start only one screen. nextScreen() builds the splash, advances the main looper and returns the
 * class it started.
 */
package com.privirel.splish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.privirel.R;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The splash's two paths: the app's first start goes on to the class-select screen; every start
 * after it goes to HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Starts the splash, lets its two seconds pass, and returns the screen it opened. */
    private static String nextScreen() {
        AdViewActivity splash = Robolectric.buildActivity(AdViewActivity.class).setup().get();
        // Advancing the main looper by 2000 ms fires the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(true, splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void firstStartOpensTheClassSelectScreen() {
        assertEquals(BookClassSelectActivity.class.getName(), nextScreen());
    }

    @Test
    public void aReturningStartOpensHome() {
        // The first splash records the start, and that state carries into the second splash within
        // the same test.
        nextScreen();

        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void skipThenTheTimerOpensTheNextScreenOnce() {
        AdViewActivity splash = Robolectric.buildActivity(AdViewActivity.class).setup().get();
        splash.findViewById(R.id.skipView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals(BookClassSelectActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A null second intent shows that the skip and the timer together started only one screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
