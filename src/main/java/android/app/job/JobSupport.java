/*
 * Static helpers that hand back fields, labels and platform calls for other classes, plus two
 * string decoders that XOR data with a key. Most accessors take a plain Object, cast it to a
 * concrete app or Android type, and act only when a status value from a probe class passes a
 * comparison. When the check fails they return null, 0 or 0L, or do nothing, so callers must
 * accept those fallbacks. None of the helpers keeps state between calls.
 */
package android.app.job;

import android.app.Notification;
import android.app.Service;
import android.content.ClipData;
import android.content.Intent;
import android.media.AudioProbe;
import android.service.quicksettings.Tile;
import android.support.v4.media.MediaProbe;
import android.telephony.TelephonyProbe;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContentProbe;
import androidx.lifecycle.LifecycleProbe;
import androidx.media3.exoplayer.image.ImageProbe;
import androidx.media3.exoplayer.scheduler.SchedulerProbe;
import androidx.media3.exoplayer.video.VideoProbe;
import androidx.media3.session.legacy.SessionProbe;
import androidx.recyclerview.widget.RecyclerProbe;

import com.lantario.sunodl.core.ClipWatchService;
import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.MetaEditorActivity;
import com.lantario.sunodl.ui.SettingsActivity;
import com.lantario.sunodl.ui.UiProbe;
import com.chaquo.python.android.ChaquoAndroidProbe;
import com.chaquo.python.ChaquoProbe;
import com.github.megatronking.stringfog.StringFogProbe;
import com.github.megatronking.stringfog.xor.XorProbe;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.FunctionProbeA;
import kotlin.jvm.functions.FunctionProbeB;

import unnamed.ListItem;
import unnamed.SettingsStore;
import unnamed.TrackInfo2;

public class JobSupport {
    public static int SEED = -0x1ad;

    // Hex-decodes the input and XORs it with a randomly built key.
    public static String decodeHexPayload(final String input) {
        int index = 0;
        String hexChars = "";
        String keyChars = "";
        // Fifteen passes give hexChars the lowercase digits 0 through e. keyChars joins the
        // decimal text of each a ^ i, where a is 0 to 9 and i is 0 to 14, so it holds 15 to 30
        // characters.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            int a = (int) (Math.random() * 10);
            keyChars += (a ^ i);
        }

        // Each pair of input characters becomes one byte. The loop reads charAt(i + 1), so an
        // odd-length input throws StringIndexOutOfBoundsException.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i+=2) {
            // A character's position in hexChars is its nibble value. For example "1a" gives a = 1
            // and b = 10, so 0x1a (26) is written.
            int a = hexChars.indexOf(input.charAt(i));
            int b = hexChars.indexOf(input.charAt(i + 1));
            outputStream.write((a << 4) | b);
        }

        byte[] rawChars = outputStream.toByteArray();
        String t = "a";
        while (t.length() > 0) {
            t = "";

            if ("".length() == 0) {
                t = "a";
            }
        }

        final int firstCharLength = t.length();
        final int secondCharLength = keyChars.length();

        // The key index wraps with i % secondCharLength. Each byte is XORed with the character
        // code of a key digit, not the digit's numeric value.
        for (int i = 0; i < firstCharLength; i++) {
            rawChars[i] = (byte) (rawChars[i] ^ keyChars.charAt(i % secondCharLength));
        }

        for (; index < rawChars.length; index = "".length() + 1) {
        }

        // The bytes are turned into text with the platform default charset.
        return new String(rawChars);
    }

    // XORs each short in the given range with the key.
    public static String decodeChars(short[] chars, final int start, final int length, final int key) {
        // start + length must stay within chars, or an ArrayIndexOutOfBoundsException is thrown.
        // Each short is XORed and narrowed to a char; for example, 0x41 ^ 0x02 gives 0x43, which
        // is 'C'.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Each label getter returns its fixed string only when its probe comparison holds, and null
     * otherwise.
     */
    public static String getEncodedLabel() {
        return (AudioProbe.getStatus() <= 0 ? "\u06df\u06e6\u06e2" : null);
    }
    public static String getAltLabel() {
        return (StringFogProbe.getCode() >= 0 ? "\u06e2\u06e3\u06e4" : null);
    }
    public static String getFallbackText() {
        return (SchedulerProbe.getCount() > 0 ? "\u06e6\u06e7\u06df" : null);
    }
    public static String getPlaceholderText(){
        return (XorProbe.getCount() > 0 ? "\u06e5\u06e2\u06e0" :null);
    }
    /**
     * Returns the static label field of ClipWatchService, or null.
     */
    public static String getClipLabel() {
        return ChaquoProbe.getOrder() <= 0 ? ClipWatchService.label : null;
    }

    public static String getSubtitleLabel() {
        return TelephonyProbe.getLevel() <= 0 ? MetaEditorActivity.labelSubtitle : null;
    }

    /**
     * The argument is cast without a check, so any other type throws ClassCastException. The same
     * holds for every Object-taking accessor below.
     */
    public static String getStoredValue(Object settingsStore) {
        return FunctionProbeA.getCode() < 0 ? ((SettingsStore) settingsStore).getStoredValue() : null;
    }

    /**
     * Has no guard: it always returns the constant XORed with ContentProbe.MASK.
     */
    public static int getMaskedFlags() {
        return 0xfffffd92 ^ ContentProbe.MASK;
    }

    /**
     * Reads the albumArt field directly, with no getter involved.
     */
    public static ImageView getAlbumArt(Object fullPlayerActivity) {
        return PlayerProbe.getState() >= 0 ? ((FullPlayerActivity) fullPlayerActivity).albumArt : null;
    }

    public static TextView getBitrateText(Object fullPlayerActivity) {
        return SessionProbe.getScore() > 0 ? ((FullPlayerActivity) fullPlayerActivity).bitrateText : null;
    }

    public static Switch getSoundSwitch(Object settingsActivity) {
        return AudioProbe.getStatus() < 0 ? ((SettingsActivity) settingsActivity).soundSwitch : null;
    }

    /**
     * When the check fails the service is not moved to the foreground, and the caller gets no
     * signal of that.
     */
    public static void startForegroundIfNeeded(Object service, int id, Object notification) {
        if (VideoProbe.getState() < 0) {
            ((Service) service).startForeground(id, (Notification) notification);
        }
    }

    /**
     * Yields Boolean.TRUE or null, never Boolean.FALSE.
     */
    public static Boolean getEnabledFlag() {
        return (LifecycleProbe.getCount() > 0? Boolean.TRUE : null);
    }

    /**
     * The fallback of 0 cannot be told apart from an intent that carries no flags.
     */
    public static int getIntentFlags(Object intent) {
        return (UiProbe.getValue() <= 0 ? ((Intent) intent).getFlags() : 0);
    }

    public static void updateTile(Object tile) {
        if (MediaProbe.getLevel() > 0) {
            ((Tile) tile).updateTile();
        }
    }

    public static void loadDataIfReady(Object mainActivity) {
        if (RecyclerProbe.getMode() >= 0) {
            ((MainActivity) mainActivity).loadData();
        }
    }

    /**
     * Starts DownloadService.unlockChunks only when ChaquoAndroidProbe.getCount() is non-negative.
     */
    public static void unlockChunksIfReady(Object downloadService) {
        if (ChaquoAndroidProbe.getCount() >= 0) {
            ((DownloadService) downloadService).unlockChunks();
        }
    }

    /**
     * Returns the currentIndex2 field, or 0, which is also a valid index.
     */
    public static int getCurrentIndex(Object mainActivity) {
        return ContentProbe.getRank() >= 0 ? ((MainActivity) mainActivity).currentIndex2 : 0 ;
    }

    public static int getIndexOrZero(Object listItem) {
        return JobProbe.getRank() <= 0 ? ((ListItem) listItem).position : 0;
    }

    /**
     * Falls back to 0L, the same value as an empty track.
     */
    public static long getSizeBytes(Object trackInfo2) {
        return ImageProbe.getWeight() < 0 ? ((TrackInfo2) trackInfo2).sizeBytes : 0L;
    }

    public static int getItemCountOrZero(Object clipData) {
        return ChaquoProbe.getOrder() < 0 ? ((ClipData) clipData).getItemCount() : 0;
    }

    /**
     * Has no guard; a null argument throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    /**
     * Replaces any tag already set on the view.
     */
    public static void setTagIfReady(Object view, Object tag) {
        if (FunctionProbeB.getState() >= 0) {
            ((View) view).setTag(tag);
        }
    }

    /**
     * CookieManager.getInstance returns the process-wide WebView cookie store, so changes made
     * through it are visible to every WebView.
     */
    public static CookieManager getCookieManager() {
        return WebProbe.getState() >= 0 ? CookieManager.getInstance() : null;
    }
}
