/*
 * Holds static helpers that take an untyped Object, cast it to a concrete activity, service, store
 * or list, and then read a field or call a method on it. The class also has getters that return
 * short constant strings, and two string decoders. Most helpers first call a static method (or
 * read a static field) on another class and compare the result with zero. The cast happens only
 * when that comparison passes; otherwise the helper returns null, 0 or false, or does nothing. The
 * helpers keep no state between calls and need no order of calls, and a wrong argument type throws
 * ClassCastException only when its guard passes.
 */
package com.chaquo.python.android;

import android.app.job.u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627;
import android.os.Handler;
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d;
import android.support.v4.app.u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642;
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337;
import androidx.lifecycle.u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d;
import androidx.media.u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a;
import androidx.media.u62du627u358u340u34au642u644u358u642u644u642u629u302u644u340u644u627u337u644u644u34au348u340u358u64au627u627u645u64au337u633u340u358u34au645u629u62du348u302u627u627u34au64au340u358u340u633u642u62du62d;
import androidx.media3.exoplayer.image.u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642;
import androidx.media3.exoplayer.image.u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644;
import androidx.media3.exoplayer.offline.u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a;
import androidx.media3.exoplayer.u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d;
import androidx.media3.exoplayer.video.spherical.u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d;
import androidx.media3.session.legacy.u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645;
import androidx.media3.session.u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627;

import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.media.MediaStatus;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.PhotoViewerActivity;
import com.lantario.sunodl.ui.SettingsActivity;
import com.lantario.sunodl.ui.WatchlistActivity;
import com.github.megatronking.stringfog.u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629;
import com.github.megatronking.stringfog.xor.u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import unnamed.Callback;
import unnamed.ChunkLock;
import unnamed.PlaybackHistoryStore;
import unnamed.SettingsStore;
import unnamed.DownloadPanel;

/**
 * Static accessors that cast their argument and read or call a member
 * when a guard value allows it.
 */
public class TypeCasts {
/**
 * Builds a String from a slice of shortArray by XOR-ing each element with key and keeping the
 * result as a char; for example, element 0x63 with key 0x22 gives 0x41, the letter A. If offset +
 * length runs past the array, it throws ArrayIndexOutOfBoundsException; a negative length throws
 * NegativeArraySizeException; length 0 returns an empty string.
 */
public static String decodeShortArray(short[] shortArray, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < chars.length; i++) {
        // The cast to char keeps only the low 16 bits of the XOR, so only the low half of a wider
        // key affects the result.
        chars[i] = (char) (shortArray[offset + i] ^ key);
    }
    return new String(chars);
}

/**
 * Public, static and not final, so any class can overwrite it at run time.
 */
public static int defaultValue = -672;

    /**
     * Hands flags to handle only when the guard is zero or more. An object that is not a Callback
     * then throws ClassCastException, while a negative guard skips the call entirely, even for a
     * null object.
     */
    public static void notifyCallback(Object object, int flags) {
        if (u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.س̂ة̂͘م̂ح̀ايا̀͊حة͈طا͊لقة̷̂ة̂ح̷قي͈͈̀͘ا̂لةة̂اا̂ااا͈قح() >= 0) {
            ((Callback) object).handle(flags);
        }
    }

    /**
     * Because flags is an int, this binds to ArrayList.remove(int index), so it removes by
     * position, shifts later elements down and returns the removed element; on [a, b, c] with
     * flags 1 it returns b and leaves [a, c]. An index outside 0 to size-1 throws
     * IndexOutOfBoundsException, and a negative guard returns null without touching the list.
     */
    public static Object removeListItem(Object object, int flags) {
        return u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645.حقااح̷͈ايلق̷ح͈͘مس͈ة͊̂ا̷͈͈͊̀م͈ياا͈͘اسقا͊قسقق̷ا̷ملا͊() >= 0 ? ((ArrayList) object).remove(flags) : null;
    }

    /**
     * Returns a fixed two-character string when the guard is zero or more, and null otherwise. The
     * other label getters have the same shape, with three-character constants and their own guard
     * classes and comparisons.
     */
    public static String getLabelA() {
        return u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.اس͘يييطا͈̂ةقةي̷̂͘طماا͈اا͊حط̀ح͈͊مق̂ة͈͊͘͘لحي͊̂احال͘ل() >= 0 ? "\u06e2\u06e3"
                : null;
    }

    /**
     * Unlike most guards here, this one passes on zero or less, so a positive guard value yields
     * null instead of the activity's statusText.
     */
    public static TextView getStatusText(Object object) {
        return u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644.ل̀̂مةملل̂̂͊اةقا̀͘يققا͘ةا͈̂ا̷͘س̷̂͊حيحس͈͊͊اةة̂͊͘لا͈م() <= 0 ? ((SettingsActivity) object).statusText : null;
    }

    /**
     * Passes only on a strictly positive guard, so zero gives null just as a negative value does.
     */
    public static String[] getNames(Object object) {
        return u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337.اق͈ي̀طييا̷مسا͘قالي̂يقا͈لق̂ق͈ةة͈ية͈͊͘ققح̀مي͊ا͈̀مةقح() > 0 ? ((MainActivity) object).names : null;
    }

    public static String getLabelB() {
        return u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.ل͊ح͊اسحةط͊يةةم̀ح̷ق͈͈ل͈͊͊مية͘ما̷قلاطااةقق͊حيم͈͈͊قا͈() >= 0 ? "\u06e4\u06e4\u06e6" : null;
    }

    /**
     * Shares MediaStatus.statusCode() as its guard with getButton and getStartId. getButton needs
     * a strictly positive code, while this getter and getStartId also accept zero.
     */
    public static String getLabelC() {
        return MediaStatus.statusCode() >= 0 ? "\u06e6\u06e4\u06e1" : null;
    }

    /**
     * Has no guard and never returns null: it XORs 0x27d (637) with the other class's static int,
     * so a field value of 1 gives 0x27c (636). XOR-ing the result with 0x27d again gives back the
     * field value.
     */
    public static int getFlagMask() {
        return 0x27d ^ u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.مةة͈͈ققح͈ط̂̂͘ساة͈س̀مل̀ا̷ماحلط̷̷قل̷͈ساقح͈͊̀̂̂ة̀͊اقم;
    }

    /**
     * Reads the loader field of a WatchlistActivity when the guard is zero or more.
     */
    public static PlaybackHistoryStore getLoader(Object object) {
        return u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627.م̀ط̀اق̀ل͘م͊͊يح̀͘ح͈س͘ي̂̀ق̀ي͈͈͈ل̷͊مي͊͘مح͈لي̷ي͈ليح̷͊ة() >= 0 ? ((WatchlistActivity) object).loader : null;
    }

    /**
     * Reads input as pairs of hex digits, one byte per pair with the first digit as the high
     * nibble, XORs those bytes with a repeating key and builds a String with the platform default
     * charset. An empty input returns an empty string, and an odd length throws
     * StringIndexOutOfBoundsException when the last character has no partner.
     */
    public static String decodeHexString(String input) {
        int txtLen = input.length();
        int len = txtLen / 2;
        String hexChars = "";
        String xorKey = "";
        // With i running from 0 to 14, hexChars becomes the fifteen lowercase digits 0 through e;
        // indexOf below gives -1 for any character outside that set.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            // Each step appends the decimal form of a random digit 0 to 9 XORed with i, a value
            // from 0 to 15. The key is therefore 15 to 30 characters long and is rebuilt from
            // Math.random on every call.
            xorKey += (int)(Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(len);
        for (int i = 0; i < txtLen; i+=2) {
            int n1 = hexChars.indexOf(input.charAt(i));
            int n2 = hexChars.indexOf(input.charAt(i + 1));
            // Joins the pair into one value: "4a" gives 4 << 4 | 10 = 74.
            // ByteArrayOutputStream.write keeps only the low eight bits of this int.
            int nIndex = (n1 << 4) | n2;
            outputStream.write(nIndex);
        }
        byte[] baseArray = outputStream.toByteArray();

        int xorKeyLength = xorKey.length();
        for (int i = 0, arrLength = baseArray.length; i < arrLength; i++) {
            // XORs with the char code of the key character, not its digit value, so key character
            // '3' contributes 51 and byte 74 becomes 74 ^ 51 = 121. The index i % xorKeyLength
            // wraps the key around for inputs longer than it.
            baseArray[i] = (byte) (baseArray[i] ^ xorKey.charAt(i % xorKeyLength));
        }

        // Never exits once the array holds more than one byte.
        for (int i = 0; i < baseArray.length; i = "".length() + 1) {}
        return new String(baseArray);
    }

    /**
     * Reads the artwork bitmap held by a PlayerService and needs a strictly positive guard.
     */
    public static Bitmap getArtwork(Object object) {
        return u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645.ة̷اا͊͊̀̂̂̀ي̀ق͈͘قل͘ييي͊ة̀͘ةةقح͈ي̂͊لط̂ةيةيممي̷͘لحق̂͘() > 0 ? ((PlayerService) object).artwork : null;
    }

    /**
     * Casts to Context rather than a concrete class before calling ChunkLock.getInstance, so any
     * Context subclass is accepted.
     */
    public static ChunkLock getChunkLock(Object object) {
        return u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.سي͈͊حياطةا̷ةمحقحةح͈̀̂̀͘͘طي͈̂͘حقح͘لح̷̂͘طمطسة͘ة̷͈̂̀ة() >= 0 ? ChunkLock.getInstance((Context) object) : null;
    }

    /**
     * Passes only on a strictly negative guard, like getLabelE, getLabelF, getLabelH and
     * getLabelI. This is the reverse of getLabelA, getLabelB and getLabelC, which accept zero or
     * more.
     */
    public static String getLabelD() {
        return u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d.ا͊ا̀͊͘ية͈̀̀محة͘ةح͈م̷قاة̷س̂̂ةحلق̀ما͘مقحا͘ة͊̂ةحا̷حيس() < 0 ? "\u06e1\u06e6\u06e2" : null;
    }

    public static String getLabelE() {
        return u62du627u358u340u34au642u644u358u642u644u642u629u302u644u340u644u627u337u644u644u34au348u340u358u64au627u627u645u64au337u633u340u358u34au645u629u62du348u302u627u627u34au64au340u358u340u633u642u62du62d.ل̂يلق̂̂لةي̷اة͈قم̷͘͘ا̂ةمةاططيةا̀لقة̀اق̂̂قم̀ا̷͊̂قسل̷() < 0 ? "\u06e1\u06e0\u06e5" : null;
    }

    /**
     * Sets the typeface through TextView.setTypeface(Typeface, int), with arg0 as the style
     * argument. object2 must be a Typeface or null, or the cast throws.
     */
    public static void applyTypeface(Object object, Object object2, int arg0) {
        if (u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a.ا̷سطط͊قي͈قطحي̷͊ة̷ي̀̂طق̂͘لةلة͘يايةمة͈͈͊قا̀اطا̀ةيقا͘() > 0) {
            ((TextView) object).setTypeface((Typeface) object2, arg0);
        }
    }

    /**
     * The && short-circuits, so a negative guard returns false without casting or calling
     * isFeatureOn. A caller cannot tell that false from a store whose feature is off.
     */
    public static boolean isFeatureEnabled(Object object) {
        return u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.ق͈ق͈اقلسحاا̀سلقططل̷̂͘ال͈قق͘ل͊̀يليق̷͘اقل̷ي͘͘͘س͘ق̀̀̂() >= 0 && ((SettingsStore) object).isFeatureOn();
    }

    /**
     * Returns whatever createButton builds from the two ints, or null when the status code is zero
     * or negative.
     */
    public static ImageButton getButton(Object object, int arg0, int arg1) {
        return MediaStatus.statusCode() > 0 ? ((MainActivity) object).createButton(arg0, arg1) : null;
    }

    /**
     * Calls the same guard method with the same comparison as getLabelE, so the two return their
     * constants together, or null together, whenever that method gives the same result on both
     * calls.
     */
    public static String getLabelF() {
        return u62du627u358u340u34au642u644u358u642u644u642u629u302u644u340u644u627u337u644u644u34au348u340u358u64au627u627u645u64au337u633u340u358u34au645u629u62du348u302u627u627u34au64au340u358u340u633u642u62du62d.ل̂يلق̂̂لةي̷اة͈قم̷͘͘ا̂ةمةاططيةا̀لقة̀اق̂̂قم̀ا̷͊̂قسل̷() < 0 ? "\u06e6\u06e5\u06e6" : null;
    }

    public static String getLabelG() {
        return u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642.قاح̷͈لا̷ةطط͈ياق̂ق̷قة̷ةةاح͘سطمة̀̂̂قطاممليحطقاملاقاي() <= 0 ? "\u06e2\u06e6\u06e2" : null;
    }

    /**
     * Returns an int, so a failed guard yields 0 rather than null, which callers cannot tell apart
     * from a DownloadService whose startId is 0.
     */
    public static int getStartId(Object object) {
        return MediaStatus.statusCode() >= 0 ? ((DownloadService) object).startId : 0;
    }

    /**
     * Also falls back to 0, here when the guard is positive.
     */
    public static int getCurrentIndex(Object object) {
        return u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627.ة̷قمااقط͈ق͈ا͈ي͈ا̷̀س͊̂̂طس͈يةيا̀يلميلة̂͘ا̷ةم̀اةحمطسح() <= 0 ? ((PhotoViewerActivity) object).currentIndex : 0;
    }

    /**
     * Reads the static keyDarkTheme from SettingsStore, so the call needs no object. It shares its
     * guard method with getCurrentIndex: a negative result lets both pass, zero lets only
     * getCurrentIndex pass, and a positive result lets neither pass.
     */
    public static String getDarkThemeKey() {
        return u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627.ة̷قمااقط͈ق͈ا͈ي͈ا̷̀س͊̂̂طس͈يةيا̀يلميلة̂͘ا̷ةم̀اةحمطسح() < 0 ? SettingsStore.keyDarkTheme : null;
    }

    public static String getLabelH() {
        return u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627.سلةايللحة͊ح̀͊ةم͈ق͈͈͊̂͊لا̀حيلالاقيط͈يقةس͊ط̷̷̀͘اسةا͈() < 0 ? "\u06e7\u06e2\u06e5" : null;
    }

    /**
     * Reads mainHandler from a DownloadPanel; the guard accepts zero.
     */
    public static Handler getMainHandler(Object object) {
        return u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d.ا͈̂͘ا̷ا͈لااا͈ح̷ةيقط͊ةق͈̀͊يي͈ةااةسال͘ة̷͊͊احق͘ا͘͘ققل() >= 0 ? ((DownloadPanel) object).mainHandler : null;
    }

    public static String getLabelI() {
        return u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642.ح̷͊سالاحق̀ة̷̀ةا͈͈ي̷̷͊̀͘͘ا̷̂لاحماحق̷͈ح̷̀ةقاقةمحم̷مس() < 0 ? "\u06e7\u06e0\u06e2" : null;
    }

    /**
     * Has no guard and no cast; a null object throws NullPointerException because hashCode is
     * called on it directly.
     */
    public static int hashOf(Object object) {
        return object.hashCode();
    }
}
