/*
 * Static helpers that mostly take loosely typed Object arguments, cast them to a concrete Android
 * or app type and make one call on it. Each such call runs only when a no-argument static method
 * on an imported class returns a value that passes a fixed comparison with zero. When the
 * comparison fails, the returning helpers give null (or false) and the void helpers do nothing.
 * Two helpers instead build text from encoded input: one XORs a short array with a key, the other
 * parses hex digit pairs into bytes. The class holds no state of its own apart from one public
 * int, so the helpers can be called in any order.
 */
package com.chaquo.python.internal;

import android.app.job.u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a;
import android.support.v4.media.session.u627u64au64au358u637u348u34au348u358u348u629u627u627u642u629u644u629u302u627u62du302u302u340u642u645u644u302u629u644u627u34au64au645u629u302u627u642u629u62du633u358u627u340u64au62du644u62du348u644u627;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337;
import androidx.core.widget.u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358;
import androidx.media.u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337;
import androidx.media3.exoplayer.image.u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a;
import androidx.media3.exoplayer.offline.u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a;
import androidx.media3.exoplayer.scheduler.u627u637u302u302u34au645u64au62du358u348u340u629u629u637u337u340u337u642u645u627u62du358u627u633u629u644u340u340u358u302u34au629u337u62du642u629u642u64au637u348u340u340u302u629u645u62du633u337u302u302;
import androidx.media3.exoplayer.u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d;
import androidx.media3.exoplayer.video.spherical.u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d;
import androidx.media3.exoplayer.video.u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627;
import androidx.media3.exoplayer.video.u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644;
import androidx.media3.session.legacy.u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627;
import androidx.media3.session.legacy.u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645;
import androidx.media3.session.u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627;
import androidx.media3.ui.u64au627u642u62du645u627u644u340u627u302u64au340u642u302u358u302u337u340u337u642u64au627u358u302u629u645u302u348u627u642u64au633u642u645u645u358u629u64au337u644u340u340u633u645u642u642u645u348u629u34a;
import androidx.versionedparcelable.u627u34au337u642u358u64au627u629u34au64au642u637u627u348u358u645u337u642u627u340u644u340u644u302u629u337u302u337u34au34au358u337u340u627u34au358u64au34au642u644u627u358u34au34au348u644u62du637u340u358;

import com.lantario.sunodl.core.ApkProvider;
import com.lantario.sunodl.ui.MainActivity;
import com.github.megatronking.stringfog.xor.u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a;
import com.github.megatronking.stringfog.xor.u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;

import kotlin.jvm.functions.u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642;

import unnamed.SearchUtils;
import unnamed.SettingsStore;
import unnamed.DialogFactory;

public class Helpers {
    /**
     * Public and not final, so any class can reassign it at run time.
     */
    public static int MARKER = 663;

    /**
     * Builds length chars starting at encodedString[start], each XORed with key and cast to char,
     * which keeps only the low 16 bits. For example, 0x41 ^ 0x01 gives 0x40, '@'. A negative
     * length throws NegativeArraySizeException, and start + length beyond the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeXorString(short[] encodedString, int start, int length, int key) {
        char[] str = new char[length];
        for (int i = 0; i < length; i++)
            str[i] = (char) (encodedString[start + i] ^ key);
        return new String(str);
    }
    /**
     * Moves the cursor to newlen only when the guard result is positive. A non-EditText obj throws
     * ClassCastException, and a position outside the text throws from setSelection.
     */
    public static void setEditTextSelection(Object obj, int newlen) {
        if( u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340.ةل̂̀ح̷ق͊م̷͈̀ح͈حق̂͘مليم͊ةحميح͈ماا̷̂ط̷ح̀ال̀ق͊ططل͈̂̂م()>0)
        { ((EditText)obj).setSelection(newlen);}
    }
    /**
     * XORs the constant 0x10c (268) with the imported static field, so a field value of 1 yields
     * 269. Because XOR is its own inverse, XORing the result with 0x10c again gives back the
     * field.
     */
    public static int getSeed() {
        return 0x10c ^ u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.ح͊مق̂مم͊سطط͈͊يةةطةقاةةل̀اسية̷يط̀ق̀ةي̂اا̷ا͘ة͈ييةةطق;
    }
    /**
     * Unlike most helpers here, the guard passes on a result of zero or less. The returned set is
     * the activity's own selectedIds field, not a copy, and it is a raw HashSet with no element
     * type.
     */
    public static HashSet getSelectedIds(Object obj) {
        return u64au627u642u62du645u627u644u340u627u302u64au340u642u302u358u302u337u340u337u642u64au627u358u302u629u645u302u348u627u642u64au633u642u645u645u358u629u64au337u644u340u340u633u645u642u642u645u348u629u34a.لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘()<=0 ? ((MainActivity)obj).selectedIds : null;
    }
    /**
     * Returns a fixed three-character literal when the guard result is zero or more, otherwise
     * null.
     */
    public static String getLabelOne() {
        return u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a.ةقمحاققةيط̀ق͈سا̷̂͊ح͊͘طةق̷͈̂͊͘حي̷ة̀قي͈حا̀̂اق̷̀̀ق̂ق̀()>=0 ? "\u06e1\u06e1\u06e8" : null;
    }
    /**
     * The listener must be the same instance that was registered earlier; otherwise
     * removePrimaryClipChangedListener has nothing to remove.
     */
    public static void removeClipboardListener(Object manager, Object listener) {
        if( u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.قق̷͈͊͊͊͘سسطط͈قما͈͊ةاقحس̀ساط͈͈ساقحح̀لق̷͈͈̂͊̀يللاةح̂()>0)
        { ((ClipboardManager)manager).removePrimaryClipChangedListener((ClipboardManager.OnPrimaryClipChangedListener)listener);}
    }
    /**
     * The returned editor is the one passed in, so calls can be chained. Nothing is saved until
     * the caller runs apply or commit, and a null return means the value was not staged at all.
     */
    public static SharedPreferences.Editor putIntPref(Object getEdit, Object key, int value) {
        return u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337.اق͈ي̀طييا̷مسا͘قالي̂يقا͈لق̂ق͈ةة͈ية͈͊͘ققح̀مي͊ا͈̀مةقح()>0 ? ((SharedPreferences.Editor)getEdit).putInt((String)key, value) : null;
    }
    /**
     * The caller has to handle null, because a failed guard and the store's own result both come
     * back through the same return.
     */
    public static String readSecureToken(Object store) {
        return u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627.ا͈اايحةقا͈̀̂͊̀̀͘اامل͘يم͘حق̂ق͊͊لةيا̀̀̂طاحيااط̷̷̂̀͘͘()>0 ? ((SettingsStore)store).resolveSecureToken() : null;
    }
    /**
     * Passes uri to the provider's getFile and returns its File when the guard result is zero or
     * more.
     */
    public static File getApkFile(Object provider, Object uri) {
        return u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a.ما͈̀لةةح͊͊ةل͊ة̀ل̂ةاةيط͊ح͘م̂سط̂ميماةا̷͊حةامس̂س̷͊ة̂ي()>=0 ? ((ApkProvider)provider).getFile((Uri)uri) : null;
    }
    /**
     * Opens the dialog from DialogFactory with the given context only when the guard result is
     * positive.
     */
    public static void showDialogIfReady(Object context) {
        if( u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.سل̂س̷س̀قايح̂͊م̷̂̀س͊اا͈يلاقاالل̀م̷ة̷ةياا͊ق̷اة͈ةح̀ح̂()>0)
        { DialogFactory.show((Context)context);}
    }

    /**
     * Returns a fixed two-character literal when the guard result is positive, otherwise null.
     */
    public static String getLabelTwo() {
        return u627u637u302u302u34au645u64au62du358u348u340u629u629u637u337u340u337u642u645u627u62du358u627u633u629u644u340u340u358u302u34au629u337u62du642u629u642u64au637u348u340u340u302u629u645u62du633u337u302u302.ا̀لحم̂ل͘ح̂قلقماحق͈̀͘احاممح͊͘ق̷ا̀ححااقةل̂ي͈ق̂̂ةةطلة()>0 ? "\u06e2\u06e8" : null;
    }
    /**
     * Returns the activity's durationText view when the guard result is zero or more. Callers get
     * the live view, so any change they make shows on screen.
     */
    public static TextView getDurationText(Object getTime) {
        return u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.اس͘يييطا͈̂ةقةي̷̂͘طماا͈اا͊حط̀ح͈͊مق̂ة͈͊͘͘لحي͊̂احال͘ل()>=0 ? ((MainActivity)getTime).durationText : null;
    }
    /**
     * Turns each pair of characters in a into one byte: the position of the first character in b
     * becomes the high nibble and the second the low nibble. For example, "3a" gives (3 << 4) | 10
     * = 58.
     */
    public static String decodeHexString(String a) {
        String b = "", c = "";
        // Integer.toHexString over 0 to 14 makes b equal to "0123456789abcde". Each step also
        // appends the decimal text of a random digit XORed with i to c, so c changes from call to
        // call.
        for(int i=0;i<15;i++) {
            b += Integer.toHexString(i);
            c += (int)(Math.random()*10)^i;
        }

        // The initial capacity of half the input length matches the one byte written per pair.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(a.length()/2);
        // An odd-length a makes charAt(i + 1) throw StringIndexOutOfBoundsException on the last
        // pair.
        for(int i=0;i<a.length();i+=2) {
            baos.write(b.indexOf(a.charAt(i))<<4|b.indexOf(a.charAt(i+1)));
        }
        byte[] d = baos.toByteArray();

        String aa = "a";
        while (aa.length() > 0) {
            aa = "";
            if ("".length() == 0) {
                aa = "a";
            }
        }
        int rem = aa.length();
        int keyLength = c.length();
        // XORs each of the first rem bytes with a character of c, wrapping around c with i %
        // keyLength.
        for(int i=0;i<rem;i++) d[i]^=c.charAt(i%keyLength);
        int pos = 0;
        for(;pos<d.length;pos="".length()+1) {}
        // new String(d) decodes the bytes with the platform default charset.
        return new String(d);
    }
    /**
     * Unlike its neighbours, this returns the literal only when the guard result is negative.
     */
    public static String getLabelThree() {
        return u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627.ة̷قمااقط͈ق͈ا͈ي͈ا̷̀س͊̂̂طس͈يةيا̀يلميلة̂͘ا̷ةم̀اةحمطسح()<0 ? "\u06e5\u06e0\u06e4" : null;
    }
    /**
     * Removes only the pending posts of this exact Runnable from the handler's queue; a message
     * already running is not stopped.
     */
    public static void removeCallback(Object handler, Object runnable) {
        if( u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d.ا͈̂͘ا̷ا͈لااا͈ح̷ةيقط͊ةق͈̀͊يي͈ةااةسال͘ة̷͊͊احق͘ا͘͘ققل()>0)
        { ((Handler)handler).removeCallbacks((Runnable)runnable);}
    }
    /**
     * Returns a fixed three-character literal only when the guard result is negative, otherwise
     * null.
     */
    public static String getLabelFour() {
        return u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627.لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘()<0 ? "\u06e3\u06e6\u06df" : null;
    }
    /**
     * Uses the same guard as getLabelOne but with a strict positive test, so a guard result of
     * zero gives a literal there and null here.
     */
    public static String getLabelFive() {
        return u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a.ةقمحاققةيط̀ق͈سا̷̂͊ح͊͘طةق̷͈̂͊͘حي̷ة̀قي͈حا̀̂اق̷̀̀ق̂ق̀()>0 ? "\u06e7\u06e4\u06e0" : null;
    }
    /**
     * Returns false rather than null when the guard fails, so a caller cannot tell a failed guard
     * from a store that reports false.
     */
    public static boolean isLegacyMode(Object store) {
        return u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a.اةحق͈ا̷͈̀اق͊قيسح̷͈ا̂ام̷͈͊ل͘قق̂قلاق̷̀ييةق̷̷طق͈͘مم̀ي()>=0 ? ((SettingsStore)store).isLegacyFlag() : false;
    }
    /**
     * Returns a fixed three-character literal when the guard result is positive, otherwise null.
     */
    public static String getLabelSix() {
        return u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642.يلاا͊م͘س͈͊ح̷̂سقح͈قة̷ق̀ل̀مقةحقة͘ة̷͈͊͘يم͈قحما̷͊͘ققاح()>0 ? "\u06e0\u06e5\u06e6" : null;
    }
    /**
     * Draws only when the guard result is negative. Both the canvas and the paint are cast, so
     * passing either in the wrong type throws ClassCastException.
     */
    public static void drawCircle(Object canvas, float centerX, float centerY, float radius, Object paint) {
        if( u627u34au337u642u358u64au627u629u34au64au642u637u627u348u358u645u337u642u627u340u644u340u644u302u629u337u302u337u34au34au358u337u340u627u34au358u64au34au642u644u627u358u34au34au348u644u62du637u340u358.يحا͘طقلل͘حي͈͈̀̂ةقامة̀قا͘ااة̷ا͈ةال̷͊ملم̷͈͊̀ق̂قق̂͘ا̀()<0)
        { ((Canvas)canvas).drawCircle(centerX, centerY, radius, (Paint)paint);}
    }
    /**
     * No guard here; a null obj throws NullPointerException.
     */
    public static int getHashCode(Object obj) {
        return obj.hashCode();
    }
    /**
     * Hands out the shared SettingsStore.defaultKeyValue when the check passes, otherwise null.
     */
    public static String getStoreLabel() {
        // The guard passes only on a strictly positive result.
        return u627u64au64au358u637u348u34au348u358u348u629u627u627u642u629u644u629u302u627u62du302u302u340u642u645u644u302u629u644u627u34au64au645u629u302u627u642u629u62du633u358u627u340u64au62du644u62du348u644u627.ا̀ل̂͘ح͊̀م̂ا͊س͈م͊مل̂لح̀مياا̷ق̷لالسقح̀͊س̂مي͈لقاا͈̂̂ق()>0 ? SettingsStore.defaultKeyValue : null;
    }
    /**
     * The runnable runs synchronously on the calling thread, so any exception it throws reaches
     * the caller.
     */
    public static void runTask(Object runnable) {
        if( u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337.حقق͈ا̀̀͘اياطل͈͊ااة̷͊قلياق̷̷͈͈͈͊͘ة͈ي͊̂͊̂اا̷اا͈اط̷ق̂()>0)
        { ((Runnable)runnable).run();}
    }
    /**
     * Attaches the controller only when the guard result is negative; otherwise the video view
     * keeps whatever controller it already had.
     */
    public static void setMediaController(Object videoView, Object controller) {
        if( u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d.ا͊ا̀͊͘ية͈̀̀محة͘ةح͈م̷قاة̷س̂̂ةحلق̀ما͘مقحا͘ة͊̂ةحا̷حيس()<0)
        { ((VideoView)videoView).setMediaController((MediaController)controller);}
    }
    public static String convert(Object text) {
        // Casts text to String before passing it to SearchUtils.cleanText, so a non-String
        // argument throws ClassCastException, while a null argument passes through the cast
        // unchanged.
        return u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645.حقااح̷͈ايلق̷ح͈͘مس͈ة͊̂ا̷͈͈͊̀م͈ياا͈͘اسقا͊قسقق̷ا̷ملا͊()>=0 ? SearchUtils.cleanText((String)text) : null;
    }
}
