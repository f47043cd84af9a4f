/*
 * Checks edits made through the app's dialogs: the token-days number field, the cookie entry, a
 * login saved under a typed name, and the mini player's long-press options. Each settings test
 * types into the latest dialog through answer, which saves and then idles the main looper so the
 * stored value and the row text are updated before the checks. The player test gives a
 * PlayerService a one-track queue and reads its state after each menu choice.
 */
package com.lantario.sunodl;

import static com.lantario.sunodl.Screens.child;
import static com.lantario.sunodl.Screens.click;
import static com.lantario.sunodl.Screens.dialog;
import static com.lantario.sunodl.Screens.find;
import static com.lantario.sunodl.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ConfigUtils;
import unnamed.PlaybackHistoryStore;
import unnamed.PlaylistStorage;
import unnamed.SettingsStore;
import unnamed.TrackInfo4;

/** Edits answered by DialogClickHandler: a settings number field, a settings text entry, a login filed under a name, the mini player's options. */
@RunWith(AppRunner.class)
public class DialogEditJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Types the text into the latest dialog's field and saves. */
    private static void answer(String text) {
        // answer always acts on the most recent dialog, so the caller must open one first.
        AlertDialog d = dialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click before the caller checks stored values.
        idle();
    }

    @Test
    public void settingsNumberFieldIsClampedSavedAndShownAndANonNumberKeepsTheValue() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String label = settings.getString(R.string.set_token_days);
        // The row is found by its label plus its current value, which starts at 0.
        TextView days = (TextView) find(settings.getWindow().getDecorView(), label + "0");
        ((View) days.getParent()).performClick();
        // The padded " 5000 " is accepted. The store clamps it so getClampedDays reads 3650, while
        // the row's label shows the typed 5000.
        answer(" 5000 ");
        assertEquals(3650, new SettingsStore(context).getClampedDays());
        assertEquals(label + "5000", days.getText().toString());
        ((View) days.getParent()).performClick();
        // Reopening the dialog fills the field with the stored 3650, not the 5000 shown on the
        // row.
        assertEquals("3650", ((EditText) shadowOf(dialog()).getView()).getText().toString());
        // A non-number leaves the stored value at 3650.
        answer("many");
        assertEquals(3650, new SettingsStore(context).getClampedDays());
    }

    @Test
    public void settingsTextEntryIsAnsweredThroughTheRowsHandler() {
        // A token is stored before the screen opens, so the cookie row starts out as is_set.
        ConfigUtils.writeValue(context, SettingsStore.keyCachedToken, "sid=1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String title = settings.getString(R.string.cookie_title);
        // The second child of the cookie row holds its status text.
        assertEquals(settings.getString(R.string.is_set), ((TextView) child(find(settings.getWindow().getDecorView(), title).getParent(), 1)).getText().toString());
        click(settings, R.string.cookie_title);
        // Saving an empty answer clears the token and turns the row's status to not_set.
        answer("");
        assertEquals("", settings.bridge.resolveSecureToken());
        assertEquals(settings.getString(R.string.not_set), ((TextView) child(find(settings.getWindow().getDecorView(), title).getParent(), 1)).getText().toString());
    }

    @Test
    public void settingsLoginIsFiledUnderTheTypedNameAndStaysTheCurrentOne() {
        // A current token must exist for the login to have something to save.
        ConfigUtils.writeValue(context, SettingsStore.keyCachedToken, "sid=1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.string.set_save_login);
        // The app's dialogs come from its themed builder: the window wears the palette's card.
        assertTrue(dialog().getWindow().getDecorView().getBackground() instanceof android.graphics.drawable.GradientDrawable);
        // Work is the name the login is filed under.
        answer("Work");
        // The entry's two field names are hidden literals (both empty here), so the token is what stays.
        assertTrue(ConfigUtils.readValue(context, PlaylistStorage.fileKey).contains("sid=1"));
        // Filing the login leaves the current token in place and records Work as the current
        // account.
        assertEquals("sid=1", settings.bridge.resolveSecureToken());
        assertEquals("Work", settings.bridge.prefs.getString(SettingsStore.keyAccount, null));
    }

    @Test
    public void miniPlayerOptionsApplyToThePlayer() throws Exception {
        // The queue holds one track and currentIndex is 0, so the options act on a current item.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        ArrayList<TrackInfo4> tracks = new ArrayList<>();
        tracks.add(new TrackInfo4("One", context.getFilesDir() + "/one.mp3"));
        service.replaceQueue(tracks);
        service.currentIndex = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The container is made visible before the long press, which must return true and open the
        // options list.
        main.containerLayout.setVisibility(View.VISIBLE);
        assertTrue(main.containerLayout.performLongClick());
        // Item 0 turns shuffle on.
        dialog().getListView().performItemClick(null, 0, 0);
        assertTrue(service.shuffle);
        main.containerLayout.performLongClick();
        // Item 1 sets playMode to 1.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals(1, service.playMode);
        main.containerLayout.performLongClick();
        // Item 3 opens a second list whose item 2 sets a sleep end time in the future.
        dialog().getListView().performItemClick(null, 3, 3);
        dialog().getListView().performItemClick(null, 2, 2);
        assertTrue(service.sleepEndTime > System.currentTimeMillis());
        main.containerLayout.performLongClick();
        // Item 2 opens the speed list, whose item 4 gives 1.5. The field is private, so it is read
        // by reflection.
        dialog().getListView().performItemClick(null, 2, 2);
        dialog().getListView().performItemClick(null, 4, 4);
        java.lang.reflect.Field speed = PlayerService.class.getDeclaredField("speed");
        speed.setAccessible(true);
        assertEquals(1.5f, speed.getFloat(service), 0f);
        main.containerLayout.performLongClick();
        // Item 4 opens another list, which is checked only for its four entries.
        dialog().getListView().performItemClick(null, 4, 4);
        assertEquals(4, dialog().getListView().getCount());
        main.containerLayout.performLongClick();
        // Item 5 turns looping on.
        dialog().getListView().performItemClick(null, 5, 5);
        assertTrue(service.hasLoop());
        main.containerLayout.performLongClick();
        // Item 6 adds the current path to the store read with PlaybackHistoryStore kind 0 and
        // toasts fav_on.
        dialog().getListView().performItemClick(null, 6, 6);
        assertTrue(new PlaybackHistoryStore(main, 0).loadEntries().contains(service.getCurrentPath()));
        assertEquals(main.getString(R.string.fav_on), ShadowToast.getTextOfLatestToast());
    }
}
