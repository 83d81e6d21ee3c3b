/*
 * Checks the first start's class-select screen for each side: a tap saves the sex and its category
 * ids, waits for the server's built-in books, then the screen finishes and starts HomeActivity
 * with them. choose runs that flow and returns the started intent; savedClasses reads the ids back
 * from shared preferences.
 */
package com.privirel.splish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing boys' or girls' books on the first start's class-select screen: the sex and its
 * categories are saved, the built-in books are fetched from the server and HomeActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BookClassSelectActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Taps the side and returns the screen the class-select screen opens once the server answered. */
    private static Intent choose(int side) throws Exception {
        BookClassSelectActivity select = Robolectric.buildActivity(BookClassSelectActivity.class).setup().get();
        select.findViewById(side).performClick();
        // Idles until a next activity is queued, then checks that the select screen is finishing.
        ServerRule.idleUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertTrue(select.isFinishing());
        // Takes the intent off the queue, unlike a peek.
        return shadowOf(select).getNextStartedActivity();
    }

    private static String savedClasses() {
        // Mode 0 is private; an empty string comes back when nothing was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("select_class_id_file", 0).getString("select_class_id", "");
    }

    @Test
    public void choosingBoysBooksSavesThemAndOpensHome() throws Exception {
        Intent home = choose(R.id.boy_select);

        assertTrue(GorAppUtils.isMaleMode());
        // Boys' books save the category ids 60 and 61 as one comma string.
        assertEquals("60,61", savedClasses());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The built-in book entity reaches home as a serializable extra with status 1.
        assertEquals(1, ((GorBuiltinBookEntity) home.getSerializableExtra("neizhi")).getStatus());
    }

    @Test
    public void choosingGirlsBooksSavesThemAndOpensHome() throws Exception {
        Intent home = choose(R.id.girl_select);

        assertFalse(GorAppUtils.isMaleMode());
        // Girls' books save the ids 100 and 101 and turn male mode off.
        assertEquals("100,101", savedClasses());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, ((GorBuiltinBookEntity) home.getSerializableExtra("neizhi")).getStatus());
    }
}
