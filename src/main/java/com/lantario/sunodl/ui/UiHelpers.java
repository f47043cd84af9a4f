/*
 * Gathers static helpers that each wrap one platform or app call behind a check on an int returned
 * by a static method of an imported class, and return null or do nothing when that check fails.
 * Arguments arrive as Object and are cast to the expected type inside each helper, so a wrong
 * argument type only surfaces as ClassCastException when the check passes. The comparison against
 * zero differs from helper to helper (greater, greater-or-equal, less, less-or-equal), so each one
 * must be read on its own. Besides these wrappers, two methods rebuild strings, one from a short
 * array and one from a hex string. The helpers read no shared state and need no particular call
 * order.
 */
package com.lantario.sunodl.ui;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.job.u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645;
import android.app.job.u642u348u642u642u348u64au340u642u627u633u627u337u642u629u642u629u348u348u62du645u340u627u642u642u62du337u348u358u64au627u340u627u633u62du34au633u627u358u62du302u340u642u340u627u337u642u627u302u337u629;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627;
import android.media.u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358;
import android.os.Parcelable;
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337;
import androidx.lifecycle.u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d;
import androidx.media3.exoplayer.dash.u633u645u348u34au633u642u645u64au627u627u34au64au627u358u302u34au302u302u627u627u645u302u340u337u642u302u627u642u637u62du627u627u627u629u629u64au637u633u645u627u348u337u34au642u627u348u644u642u627u348;
import androidx.media3.exoplayer.video.u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627;
import androidx.media3.session.legacy.u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645;
import androidx.versionedparcelable.u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629;

import com.lantario.sunodl.core.DownloadService;
import com.chaquo.python.android.u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629;
import com.chaquo.python.android.u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642;
import com.chaquo.python.android.u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358;
import com.chaquo.python.internal.u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642;
import com.chaquo.python.u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629;
import com.github.megatronking.stringfog.u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import unnamed.DownloadController;
import unnamed.NotificationChannels;
import unnamed.SettingsStore;
import unnamed.ThemeStyler;

public class UiHelpers {
    public static int state = -885;

    // Rebuilds a string from a slice of the array, each element XORed with the key.
    public static String decode(short[] data,
            int offset, int length, int key) {
        // The result always has exactly length chars, and offset plus length must not exceed
        // data.length or the loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The XOR is done on int values and the char cast keeps the low 16 bits. For example,
            // element 0x41 with key 0x01 gives char 0x40.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns a new Calendar for the default time zone and locale only when the gate value is
     * positive; otherwise it returns null, so callers must check for null before using it.
     */
    public static Calendar currentCalendar() {
        return u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358.امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا()
                > 0 ? Calendar.getInstance() : null;
    }

    /**
     * The builder must really be an AlertDialog.Builder. setMessage returns that same builder, so
     * calls can be chained when the gate is positive; otherwise the result is null.
     */
    public static AlertDialog.Builder applyMessage(Object builder,
            int msgRes) {
        return u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642.ة̷͈͈͊̂͘ة̀͘م͈ق͊اةماط̷͊حا͘م͘م͊̂͘͘ة̷حةسمسمة̷͈̀قح̂ق͈ام()
                > 0 ? ((AlertDialog.Builder) builder).setMessage(msgRes) : null;
    }

    /**
     * Unlike most helpers here, this one passes when the gate value is zero or negative and then
     * returns the name constant from DownloadService.
     */
    public static String serviceName() {
        return u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645.ا͈̂ح̷ل͈̀ةي̷͊لل̷̀لحسةا̀̀̂ايحققلي͈̀ةة͈̂̀م̷ا͈̀يللامم̂()
                <= 0 ? DownloadService.NAME : null;
    }

    /**
     * postInvalidateDelayed asks the view to redraw after delayMs milliseconds. Nothing is
     * returned, so the caller cannot tell whether the redraw was skipped because the gate was
     * positive.
     */
    public static void postInvalidateIfNeeded(Object view,
            long delayMs) {
        if (u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.يي͈̂̀͊͘͘ا͈͈يححقسق̂مقسق͈̂قاة̷͈͘ةيا͘ح͈م̀̀̀ةاطس͈ا͊اقا()
                <= 0) {
            ((View) view).postInvalidateDelayed(delayMs);
        }
    }

    /**
     * Returns a fixed three-character string when the gate value is positive, and null otherwise.
     */
    public static String parcelableLabel() {
        return u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629.لحايققةيم̷͈ل̷͊ة̀اةحا͈͈̂يمل͊قا͊حح̷̷̀قاي͈͊͘قاال̷ةط͈̂()
                > 0 ? "\u06e5\u06e1\u06e1" : null;
    }

    /**
     * Passes only on a negative gate value. It then hands the context, cast to Context, and the
     * channel id, cast to String, to NotificationChannels.createNotificationBuilder.
     */
    public static Notification.Builder createBuilder(Object context,
            Object channelId) {
        return u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627.سلةايللحة͊ح̀͊ةم͈ق͈͈͊̂͊لا̀حيلالاقيط͈يقةس͊ط̷̷̀͘اسةا͈()
                < 0 ? NotificationChannels.createNotificationBuilder((Context) context, (String) channelId) : null;
    }

    /**
     * Returns a fixed string when the gate value is zero or below, and null otherwise.
     */
    public static String jobLabel() {
        return u642u348u642u642u348u64au340u642u627u633u627u337u642u629u642u629u348u348u62du645u340u627u642u642u62du337u348u358u64au627u340u627u633u62du34au633u627u358u62du302u340u642u340u627u337u642u627u302u337u629.لق͊̀̀͘ة͈ا͊̂لمال͘ة̷̀͘حة̷ةسم͊اق͈̀ة͈̂اق̂ااماايي̀س̂طسح()
                <= 0 ? "\u06e5\u06e6\u06e3" : null;
    }

    /**
     * Reads SettingsStore.keyStoredValue at each call, so a later change to that field shows up in
     * the next result.
     */
    public static String storeKey() {
        return u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337.اق͈ي̀طييا̷مسا͘قالي̂يقا͈لق̂ق͈ةة͈ية͈͊͘ققح̀مي͊ا͈̀مةقح()
                > 0 ? SettingsStore.keyStoredValue : null;
    }

    /**
     * Calls createChannels on the controller when the gate value is zero or above. A
     * non-DownloadController argument throws ClassCastException only in that case.
     */
    public static void startController(Object controller) {
        if (u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.ق͈ق͈اقلسحاا̀سلقططل̷̂͘ال͈قق͘ل͊̀يليق̷͘اقل̷ي͘͘͘س͘ق̀̀̂()
                >= 0) {
            ((DownloadController) controller).createChannels();
        }
    }

    public static int mediaCode() {
        // Has no gate: it always XORs the fixed constant with a static int field of an imported
        // class, and reads that field on every call.
        return 0xfffffe2f
                ^ u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358.لم̀م͈ي̂ايي̂ي̀͘ة͈س̀ةييم͈ح͈اطيامااسلل͊يلطط͘ق̂حيمم̷͊م;
    }

    public static Parcelable getParcelableExtraIfPresent(Object intent,
            Object key) {
        // getParcelableExtra returns null when the intent has no extra under this key, so null can
        // mean either a failed gate or a missing extra.
        return u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627.ةقلي̷ليق͈͘مةحاساطل͘امي̀اممسملا͘ا͘قق͈͈͊͘͘͘اا̷مسي͈̀ا()
                >= 0 ? ((Intent) intent).getParcelableExtra((String) key) : null;
    }

    public static SharedPreferences.Editor putStringIfAbsent(Object editor,
            Object key, Object value) {
        // Passes only on a negative gate value. putString stores the value whether or not the key
        // already holds one, and the change takes effect only after the caller commits or applies
        // the editor.
        return u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629.لح̀ا͊ق̂م͘ق̷͈ق͘͘ة̂سسا͊م̂قا͈ماي̀لسا̷̂ااةلقةةايط̀ةطح͘()
                < 0 ? ((SharedPreferences.Editor) editor).putString((String) key, (String) value) : null;
    }

    public static void tintIcon(Object imageView,
            int color) {
        if (u633u645u348u34au633u642u645u64au627u627u34au64au627u358u302u34au302u302u627u627u645u302u340u337u642u302u627u642u637u62du627u627u627u629u629u64au637u633u645u627u348u337u34au642u627u348u644u642u627u348.يا̀ا͈ق̂لمل̀ق͈طيحل̂لحل̂͊ة͊ي̷͈ق͊ل͈͈ةقس̂ة͊̂͘طمق͘لة͈͊ل()
                >= 0) {
            // Delegates the tinting to ThemeStyler. The call runs only when the gate value is zero
            // or above.
            ThemeStyler.setIconTint((ImageView) imageView, color);
        }
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        // The returned handler is the process-wide default, which is itself null when none has
        // been installed, so a null result does not prove the gate failed.
        return u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645.حقااح̷͈ايلق̷ح͈͘مس͈ة͊̂ا̷͈͈͊̀م͈ياا͈͘اسقا͊قسقق̷ا̷ملا͊()
                > 0 ? Thread.getDefaultUncaughtExceptionHandler() : null;
    }

    public static String pythonLabel() {
        // Returns a fixed string when the gate value is zero or below, and null otherwise.
        return u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642.ققطةيحياةلايق̷̷͈احم̂قم̂قاقطمقالييةل͘ةقيق̀ة̀لحةيقا̀()
                <= 0 ? "\u06e1\u06df\u06e0" : null;
    }

    public static String getVersionName(Object packageInfo) {
        // PackageInfo.versionName may itself be null, so callers must handle null even when the
        // gate passes.
        return u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.س̂ة̂͘م̂ح̀ايا̀͊حة͈طا͊لقة̷̂ة̂ح̷قي͈͈̀͘ا̂لةة̂اا̂ااا͈قح()
                >= 0 ? ((PackageInfo) packageInfo).versionName : null;
    }

    public static int hashOf(Object value) {
        // Has no gate and no null check, so a null value throws NullPointerException.
        return value.hashCode();
    }

    public static String drawableLabel() {
        // Returns a fixed two-character string when the gate value is zero or above, and null
        // otherwise.
        return u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.ل͊ح͊اسحةط͊يةةم̀ح̷ق͈͈ل͈͊͊مية͘ما̷قلاطااةقق͊حيم͈͈͊قا͈()
                >= 0 ? "\u06e3\u06e3" : null;
    }

    // Parses a hex string and XORs its bytes with a randomly generated digit key.
    public static String decodeStringXor(String input) {
        int index = 0;
        String hexDigits = "";
        String key = "";
        for (int digit = 0; digit < 15; digit++) {
            // After the loop, hexDigits holds the lowercase digits 0 through e in order, so each
            // digit's index equals its value.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            // Each step appends the decimal text of a random value from 0 to 9 XORed with the loop
            // counter. For example, 7 ^ 3 = 4 appends "4", while 9 ^ 6 = 15 appends "15", so the
            // key is at least 15 characters long.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ digit).toString();
        }
        while (hexDigits.length() > 0) {}
        // Each pair of hex characters becomes one byte, so the capacity is half the input length.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int position = 0; position < input.length(); position += 2) {
            // The input length must be even, or charAt(position + 1) throws
            // StringIndexOutOfBoundsException on the last character. For example, the pair "1a"
            // gives 1 << 4 | 10 = 26.
            stream.write(hexDigits.indexOf(input.charAt(position)) << 4 | hexDigits.indexOf(input.charAt(position + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; index < length; index++) {
            // The key repeats cyclically through the modulo: with a 15-character key, byte 15 uses
            // key character 0 again.
            bytes[index] ^= key.charAt(index % keyLength);
        }
        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }
}
