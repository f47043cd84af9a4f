/*
 * Static bridge methods that each take an untyped object, ask a static int check on another class,
 * and only when that check passes cast the object to a concrete activity, view or helper type to
 * read one of its fields or call one of its methods; otherwise they return null or do nothing. The
 * remaining methods turn short arrays or hex text into strings, or return fixed short strings
 * behind the same kind of check. No shown method reads or writes shared state, and the methods can
 * be called in any order.
 */
package android.app;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Paint;
import android.media.AudioFocusRequest;
import android.media.u637u34au302u645u645u34au337u358u633u642u337u637u629u642u62du629u627u62du340u358u633u642u64au337u358u358u627u644u627u637u637u64au337u348u629u627u627u62du340u62du358u34au358u337u62du348u644u642u645u64a;
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d;
import android.support.v4.app.u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a;
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627;
import android.widget.ImageButton;

import androidx.media.u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a;
import androidx.media3.exoplayer.image.u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642;
import androidx.media3.exoplayer.image.u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a;
import androidx.recyclerview.widget.u64au629u340u348u358u644u64au34au629u629u64au629u644u34au627u62du348u64au358u627u64au642u644u645u645u358u302u302u645u64au34au642u644u348u34au34au642u629u348u340u637u642u627u633u64au627u62du642u627u64a;

import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.MetaEditorActivity;
import com.lantario.sunodl.ui.PhotoViewerActivity;
import com.lantario.sunodl.ui.SettingsActivity;
import com.lantario.sunodl.ui.StyleProgressView;
import com.chaquo.python.android.u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629;
import com.chaquo.python.android.u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642;
import com.chaquo.python.internal.u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642;
import com.chaquo.python.u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629;
import com.github.megatronking.stringfog.u64au348u62du337u627u340u642u358u642u337u64au302u302u629u62du302u645u627u642u642u644u627u358u629u348u358u627u302u34au627u62du64au302u645u644u627u629u340u340u64au302u358u62du340u642u302u642u302u642u627;
import com.github.megatronking.stringfog.u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629;
import com.github.megatronking.stringfog.xor.u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a;
import com.github.megatronking.stringfog.xor.u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302;
import kotlin.jvm.functions.u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642;

import unnamed.AudioSessionHelper;
import unnamed.AspectRatioSetter;
import unnamed.DownloadPanel;

public class ActivityHelpers {

    /**
     * Public, mutable and static, with the value -162; no shown method reads it.
     */
    public static int OFFSET = -0xA2;

    /**
     * Builds a string of len characters from arr[off] through arr[off + len - 1], each XORed with
     * k. A len of 0 gives an empty string, a negative len throws NegativeArraySizeException, and
     * off + len past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] arr, int off, int len, int k) {
        char[] chars = new char[len];

        for (int i = 0; i < len; i++) {
            // The XOR is done on int values and then cut to 16 bits by the char cast, so with k =
            // 5 an element of 6 becomes char 3.
            chars[i] = (char) (k ^ arr[off + i]);
        }

        return new String(chars);
    }

    /**
     * Both arguments are cast only when the check gives a non-positive value, because the ternary
     * evaluates just the chosen branch. A non-positive result returns the widget ids for the
     * provider, a positive one returns null, and a wrong argument type throws ClassCastException
     * only in the first case.
     */
    public static int[] getWidgetIds(Object manager,
            Object provider) {
        return u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629.لح̀ا͊ق̂م͘ق̷͈ق͘͘ة̂سسا͊م̂قا͈ماي̀لسا̷̂ااةلقةةايط̀ةطح͘()
                <= 0 ? ((AppWidgetManager) manager).getAppWidgetIds((ComponentName) provider) : null;
    }

    /**
     * Returns the viewer's nextButton field when the check is non-positive; otherwise it returns
     * null without casting the argument.
     */
    public static ImageButton getImageButton(Object activity) {
        return u637u34au302u645u645u34au337u358u633u642u337u637u629u642u62du629u627u62du340u358u633u642u64au337u358u358u627u644u627u637u637u64au337u348u629u627u627u62du340u62du358u34au358u337u62du348u644u642u645u64a.حم̷̀̀طسمل͊يم̂͘حامق̷͈͊̀̂ق̂ساا͈طا͘ق͘طق͊ام̷͘قط̂͘لسل̀م()
                <= 0 ? ((PhotoViewerActivity) activity).nextButton : null;
    }

    // Always-true gate value used by the marker getters
    public static int gateValue() {
        // The result is -383 XORed with a static int on another class, so the outcome depends
        // entirely on that field; among the shown methods only getMarkerE7E4E6 calls this.
        return 0xfffffe81
                ^ u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.س̂قةقح̷ةا̷سط͊م͘اقاس̷حلقح̂ق̂̀̀طاق̷مة͈͈ي̀اةح̀̀مح͈͊͊م;
    }

    /**
     * Calls update on the helper only when the check is strictly positive; otherwise the method
     * returns without touching or casting the target.
     */
    public static void callUpdate(Object target) {
        if (u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642.ة̷͈͈͊̂͘ة̀͘م͈ق͊اةماط̷͊حا͘م͘م͊̂͘͘ة̷حةسمسمة̷͈̀قح̂ق͈ام()
                > 0) {
            ((AudioSessionHelper) target).update();
        }
    }

    /**
     * Returns a fixed three-character string when the check is non-positive, else null.
     */
    public static String getMarkerE0E4E7() {
        return u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.يي͈̂̀͊͘͘ا͈͈يححقسق̂مقسق͈̂قاة̷͈͘ةيا͘ح͈م̀̀̀ةاطس͈ا͊اقا()
                <= 0 ? "\u06e0\u06e4\u06e7" : null;
    }

    /**
     * Forwards the flag to the settings screen only when the check is non-positive. It uses the
     * same check method and comparison as getWidgetIds, so for any one check result both act or
     * neither does.
     */
    public static void setOption(Object activity,
            boolean enabled) {
        if (u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629.لح̀ا͊ق̂م͘ق̷͈ق͘͘ة̂سسا͊م̂قا͈ماي̀لسا̷̂ااةلقةةايط̀ةطح͘()
                <= 0) {
            ((SettingsActivity) activity).setOption(enabled);
        }
    }

    /**
     * Reads a static field, so no instance is needed; the value is returned only when the check is
     * strictly positive.
     */
    public static String getMetaValue() {
        return u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.ل͊ح͊اسحةط͊يةةم̀ح̷ق͈͈ل͈͊͊مية͘ما̷قلاطااةقق͊حيم͈͈͊قا͈()
                > 0 ? MetaEditorActivity.currentValue : null;
    }

    /**
     * On a positive check it returns whatever setTitle returns, which allows chained builder
     * calls; otherwise it returns null and the title is not set. A title that is not a
     * CharSequence throws ClassCastException in the positive case.
     */
    public static AlertDialog.Builder setDialogTitle(Object builder,
            Object title) {
        return u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a.ا̷سطط͊قي͈قطحي̷͊ة̷ي̀̂طق̂͘لةلة͘يايةمة͈͈͊قا̀اطا̀ةيقا͘()
                > 0 ? ((AlertDialog.Builder) builder).setTitle((CharSequence) title) : null;
    }

    // Decodes a hex string and XORs it with a random digit key
    public static String decodeHex(String hex) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // The digit table gets the fifteen characters 0 through e, so each character's index is
        // its nibble value. The key string appends the decimal form of a random 0–9 digit XORed
        // with the loop index, which can take one or two characters per step.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        // The capacity assumes two hex characters per output byte; an input of odd length makes
        // charAt(i + 1) throw StringIndexOutOfBoundsException on the last pair.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Packs each pair into one byte with the high nibble first, so "4a" gives 4 << 4 | 10
            // = 74.
            stream.write(hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLength = keyDigits.length();
        for (int i = 0; i < length; i++) {
            bytes[i] ^= keyDigits.charAt(i % keyLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        // Turns the bytes into a string with the platform default charset.
        return new String(bytes);
    }

    /**
     * Returns a fixed three-character string when the check is non-positive. It shares its check
     * method and comparison with getMarkerE2E6E4, so the two are both non-null or both null.
     */
    public static String getMarkerE3E2E6() {
        return u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.مةط͊̀م̷سيم͊ح̂حطةم͈قمحااالامق͈احماق̀̂ا̷̷͊حماقا̂̂̀̂ق()
                <= 0 ? "\u06e3\u06e2\u06e6" : null;
    }

    /**
     * Passes when the check is zero or positive; a check of 0 therefore still yields the string.
     */
    public static String getMarkerE8E6E2() {
        return u64au348u62du337u627u340u642u358u642u337u64au302u302u629u62du302u645u627u642u642u644u627u358u629u348u358u627u302u34au627u62du64au302u645u644u627u629u340u340u64au302u358u62du340u642u302u642u302u642u627.قاقيح͘اقةحطقةي̷̀ةس̷͈ا̂اح͘يمةل̷̂͘ح͘قمةقمي͈س͈̂ط̀ق͈لة()
                >= 0 ? "\u06e8\u06e6\u06e2" : null;
    }

    /**
     * Uses gateValue instead of an outside check and returns the string only when that value is
     * zero or negative.
     */
    public static String getMarkerE7E4E6() {
        return gateValue()
                <= 0 ? "\u06e7\u06e4\u06e6" : null;
    }

    /**
     * Needs a strictly positive result from the same check that getTask uses with >=. If the check
     * returns 0, getTask returns its callback while this method returns null.
     */
    public static String getMarkerE6E8E7() {
        return u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a.ةقمحاققةيط̀ق͈سا̷̂͊ح͊͘طةق̷͈̂͊͘حي̷ة̀قي͈حا̀̂اق̷̀̀ق̂ق̀()
                > 0 ? "\u06e6\u06e8\u06e7" : null;
    }

    /**
     * Same check and comparison as getMarkerE3E2E6, with a different fixed three-character string.
     */
    public static String getMarkerE2E6E4() {
        return u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.مةط͊̀م̷سيم͊ح̂حطةم͈قمحااالامق͈احماق̀̂ا̷̷͊حماقا̂̂̀̂ق()
                <= 0 ? "\u06e2\u06e6\u06e4" : null;
    }

    /**
     * Returns the panel's pendingPermissionCallback when the check is zero or positive; the field
     * itself may still be null.
     */
    public static Runnable getTask(Object panel) {
        return u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a.ةقمحاققةيط̀ق͈سا̷̂͊ح͊͘طةق̷͈̂͊͘حي̷ة̀قي͈حا̀̂اق̷̀̀ق̂ق̀()
                >= 0 ? ((DownloadPanel) panel).pendingPermissionCallback : null;
    }

    /**
     * Gives out the view's paint field itself rather than a new one, and only when the check is
     * non-positive.
     */
    public static Paint getPaint(Object view) {
        return u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642.قاح̷͈لا̷ةطط͈ياق̂ق̷قة̷ةةاح͘سطمة̀̂̂قطاممليحطقاملاقاي()
                <= 0 ? ((StyleProgressView) view).paint : null;
    }

    /**
     * A null value throws NullPointerException, because hashCode is called directly.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }

    /**
     * Returns the fixed string when the check is zero or positive, else null.
     */
    public static String getMarkerDFE5E4() {
        return u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.سي͈͊حياطةا̷ةمحقحةح͈̀̂̀͘͘طي͈̂͘حقح͘لح̷̂͘طمطسة͘ة̷͈̂̀ة()
                >= 0 ? "\u06df\u06e5\u06e4" : null;
    }

    /**
     * Returns a fixed two-character string when the check is non-positive.
     */
    public static String getMarkerE0E0() {
        return u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642.ققطةيحياةلايق̷̷͈احم̂قم̂قاقطمقالييةل͘ةقيق̀ة̀لحةيقا̀()
                <= 0 ? "\u06e0\u06e0" : null;
    }

    /**
     * Reads lastText from the main screen when the check is non-positive; otherwise it returns
     * null without casting.
     */
    public static String getMainText(Object activity) {
        return u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302.ة͈̂̂طي͈͈ق͈ي͊قح͈͊̂حقاقاملقا̷̀ةي̀͊حلح̂ا̷̷̂͊͘͘͘ق̀͊قام()
                <= 0 ? ((MainActivity) activity).lastText : null;
    }

    /**
     * Delegates to a static factory on another class and returns its builder only on a strictly
     * positive check.
     */
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642.يلاا͊م͘س͈͊ح̷̂سقح͈قة̷ق̀ل̀مقةحقة͘ة̷͈͊͘يم͈قحما̷͊͘ققاح()
                > 0 ? AspectRatioSetter.newFocusRequestBuilder() : null;
    }

    /**
     * Returns a fixed two-character string when the check is zero or positive.
     */
    public static String getMarkerE7E8() {
        return u64au629u340u348u358u644u64au34au629u629u64au629u644u34au627u62du348u64au358u627u64au642u644u645u645u358u302u302u645u64au34au642u644u348u34au34au642u629u348u340u637u642u627u633u64au627u62du642u627u64a.حةةقي̀ي͘يلمةا̷͈̂͘حا͈͊ااح̂قاةي͈مي̀امحةط͊لل̷حطايل̂قم()
                >= 0 ? "\u06e7\u06e8" : null;
    }

    /**
     * Reads itemText from the history screen only when the check is strictly positive, which is
     * the reverse of the comparison used by getMainText.
     */
    public static String getHistoryText(Object activity) {
        return u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a.ما͈̀لةةح͊͊ةل͊ة̀ل̂ةاةيط͊ح͘م̂سط̂ميماةا̷͊حةامس̂س̷͊ة̂ي()
                > 0 ? ((HistoryActivity) activity).itemText : null;
    }

    /**
     * Returns the fixed three-character string only when the check is strictly positive; a result
     * of 0 gives null.
     */
    public static String getMarkerE7E5E1() {
        return u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340.ةل̂̀ح̷ق͊م̷͈̀ح͈حق̂͘مليم͊ةحميح͈ماا̷̂ط̷ح̀ال̀ق͊ططل͈̂̂م()
                > 0 ? "\u06e7\u06e5\u06e1" : null;
    }

}
