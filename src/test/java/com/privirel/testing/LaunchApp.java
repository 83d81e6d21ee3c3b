package com.privirel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privirel.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The app's start, as the README's start command runs it (not a test: Surefire's patterns skip
 * it). With the server stand-in up, it launches the manifest's launcher under Robolectric, follows
 * the splash to the screen it opens and prints what that screen shows. -Dlaunch.returning=true
 * starts a returning device: its first start ran up to the class choice (boys), which the
 * class-select screen saved itself, fetching the built-in books.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Rule
    public ServerRule server = new ServerRule();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        // The exit code is 0 only when the run passed; each failure's trace is printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads the system property and is true only for "true", in any case.
        if (Boolean.getBoolean("launch.returning")) {
            Activity select = followSplash(launch());
            select.findViewById(R.id.boy_select).performClick();
            // The choice counts once the select screen asks for its next screen.
            ServerRule.idleUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
            // Finishing the select screen lets the second launch start over with the saved choice.
            select.finish();
        }
        Activity screen = followSplash(launch());
        String shown = settle(screen);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("screen:      " + screen.getClass().getName());
        System.out.print(shown);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity as Android does. */
    private static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // The first activity found is taken; with no launcher activity this throws.
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // NEW_TASK is set as a start from the launcher has it.
        intent.setClassName(RuntimeEnvironment.getApplication(), cls.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the splash run until it opens its next screen, and starts that screen. */
    private static Activity followSplash(Activity splash) throws Exception {
        // The wait is up to 15 s for the splash's own timing.
        ServerRule.idleUntil(15000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        return ServerRule.startNext(splash);
    }

    /** The screen once its server content has come in: what it shows, unchanged for a second (15 s at most). */
    private static String settle(Activity screen) throws Exception {
        String[] last = {""};
        // One-element arrays let the lambda update them. The text counts as settled once it has
        // not changed for over 1000 ms of wall time.
        long[] since = {System.currentTimeMillis()};
        ServerRule.idleUntil(15000, () -> {
            String now = shown(screen);
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        });
        return last[0];
    }

    private static String shown(Activity screen) {
        StringBuilder out = new StringBuilder();
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), 1, out);
        // Only the latest dialog is printed, and only while it shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog over it:\n");
            print(dialog.getWindow().getDecorView(), 1, out);
        }
        return out.toString();
    }

    /** The visible view tree: class, id name and text, one view a line. */
    private static void print(View view, int depth, StringBuilder out) {
        // A hidden or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() != 0) {
            try {
                out.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // An id without a resource name prints as hex.
                out.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are escaped so each view stays on one line.
            out.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1, out);
        }
    }
}
