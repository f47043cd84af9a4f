/*
 * Runs four app jobs in the sandbox that AppRunner sets up. The first walks the onboarding pages
 * to the main screen and checks that the first-run flag is saved. The others start the main screen
 * and check its search-field helper, check the download queue's order and duplicate rule, and
 * check that the link validator refuses bad links. Each test builds its own activity or store.
 */
package com.lantario.sunodl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.media3.session.legacy.SessionHelpersKt;

import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChunkLock;
import unnamed.SettingsStore;
import unnamed.UrlValidator;

/** The jobs that run on the device side without the hidden hosts and strings, through the app's own classes. */
@RunWith(AppRunner.class)
public class AppJobsTest {

    @Test
    public void onboardingEndsOnTheMainScreenAndMarksTheFirstRunDone() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        Intent next = null;
        // Advances at most five pages and stops once an activity start is recorded. If none is
        // recorded, next stays null and the assertion below throws.
        for (int page = 0; page < 5 && next == null; page++) {
            onboarding.advance();
            next = shadowOf(onboarding).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first-run flag is read back through a new SettingsStore rather than the screen's
        // own.
        assertTrue(new SettingsStore(onboarding).prefs.getBoolean(SettingsStore.keyHistory, false));
    }

    @Test
    public void mainScreenStartsAndItsGatedHelperMakesItsRealCall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        // The helper must return the very view the activity keeps in searchField.
        assertEquals(main.searchField, SessionHelpersKt.findSearchField(main));
    }

    @Test
    public void downloadQueueKeepsItsOrderAndRefusesAWaitingDuplicate() {
        Context context = RuntimeEnvironment.getApplication();
        ChunkLock queue = new ChunkLock(context);
        assertTrue(queue.add("https://example.org/a.mp3", "a"));
        assertTrue(queue.add("https://example.org/b.mp4", "b"));
        // The same link is refused while its first copy is still waiting, so the count stays two.
        assertFalse(queue.add("https://example.org/a.mp3", "a"));
        // Shifting b by -1 puts it ahead of a. The new ChunkLock instances below show that both
        // the order and the count were stored.
        queue.shift("https://example.org/b.mp4", -1);
        assertEquals("https://example.org/b.mp4", new ChunkLock(context).getAll().get(0).name);
        assertEquals(2, new ChunkLock(context).getPendingCount());
    }

    @Test
    public void emptyAndLoopbackLinksGetTheValidatorsError() {
        // An empty link and a loopback address must each make validateUrl throw; any exception
        // passes.
        for (String link : new String[] {"", "http://127.0.0.1/a.mp3"}) {
            try {
                UrlValidator.validateUrl(link);
                fail("accepted " + link);
            } catch (Exception expected) {
                // the app's own refusal
            }
        }
    }
}
