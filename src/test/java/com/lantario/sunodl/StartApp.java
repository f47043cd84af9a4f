/*
 * Launches the app's launcher activity as a device would and prints the visible text of each
 * screen it shows. launcherIntent asks the package manager for this package's launcher entry, and
 * launch builds and sets up the activity it names. runOn then advances the main looper by a fixed
 * time and returns any activity started meanwhile. The start test repeats this step to follow the
 * app through up to three more screens.
 */
package com.lantario.sunodl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The app's start: launches the launcher activity from the manifest, lets it run on and prints each screen. */
@RunWith(AppRunner.class)
public class StartApp {

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
        // component fails loudly.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The launcher intent, read from the app's manifest through the package manager. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; an empty result makes get(0) throw IndexOutOfBoundsException.
        return main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    /** Runs the main looper on for the given time and returns the activity started meanwhile, if any. */
    public static Intent runOn(Activity activity, long millis) {
        // Advances the looper clock by millis and runs every message that comes due, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void print(Activity activity) {
        System.out.println("Now showing: " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // Hidden views and everything beneath them are skipped, because isShown is false for a
        // child of a hidden parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity;
        try {
            activity = launch(launcherIntent());
        } catch (RuntimeException e) {
            // Prints the exception with stack frame 1, the frame just below the one that threw,
            // and ends the run without failing the test.
            System.out.println("The start stopped in " + launcherIntent().getComponent().getClassName() + ": " + e
                    + "\n  at " + e.getStackTrace()[1] + "\n  (README, \"Stand-ins\": the code's hidden strings)");
            return;
        }
        print(activity);
        // Follows at most three further screens, giving each 2000 ms; the loop stops early once no
        // activity is started.
        for (int screen = 0; screen < 3; screen++) {
            Intent next = runOn(activity, 2000);
            if (next == null) {
                break;
            }
            activity = launch(next);
            print(activity);
        }
    }
}
