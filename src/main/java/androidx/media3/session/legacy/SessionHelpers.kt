/*
 * Top-level helpers, most of which take an untyped argument, cast it to one platform or app type,
 * and read or call a single member on it. Each of those helpers first calls a static method on
 * some other class and compares the result with zero. When the comparison fails, the helper
 * returns a fallback of null, false or 0, or does nothing. A wrong argument type only fails after
 * the check passes, as a ClassCastException. Two further functions turn encoded data into strings:
 * one with a single XOR key, one from hex pairs.
 */
package androidx.media3.session.legacy

import android.app.job.u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d
import android.support.v4.app.u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642
import android.view.ViewPropertyAnimator
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton

import androidx.core.app.u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337
import androidx.media.u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337
import androidx.media3.exoplayer.offline.u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627
import androidx.media3.exoplayer.video.spherical.u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d
import androidx.media3.ui.u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337

import com.lantario.sunodl.ui.FullPlayerActivity
import com.lantario.sunodl.ui.MainActivity
import com.lantario.sunodl.ui.PhotoViewerActivity
import com.chaquo.python.internal.u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627
import com.github.megatronking.stringfog.u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629

import java.io.ByteArrayOutputStream
import java.util.regex.Matcher

import kotlin.jvm.functions.u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340

import unnamed.ConfigurationGate

@JvmField
var LEGACY_CODE = 955

/**
 * Each output char is encoded[offset + i] XORed with key; e.g. 0x48 xor 0x20 gives 0x68. Requires
 * offset + length <= encoded.size, otherwise indexing throws. A length of 0 yields an empty
 * string.
 */
fun decodeChars(encoded: ShortArray, offset: Int, length: Int, key: Int): String {
    val chars = CharArray(length)
    for (i in 0 until length) {
        // Negative shorts sign-extend to Int before the XOR, and toChar then keeps only the low 16
        // bits.
        chars[i] = (encoded[offset + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * Returns the fixed three-char string only when the check is strictly positive, otherwise null.
 */
fun resolveTag(): String? {
    return if (u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642.`يلاا͊م͘س͈͊ح̷̂سقح͈قة̷ق̀ل̀مقةحقة͘ة̷͈͊͘يم͈قحما̷͊͘ققاح`() > 0) {
        "\u06e8\u06e5\u06e5"
    } else null
}

fun hashCodeOf(obj: Any): Int {
    return obj.hashCode()
}

/**
 * The test here is inverted relative to most siblings: the field is read only when the check is
 * zero or negative.
 */
fun findSearchField(obj: Any): EditText? {
    return if (u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627.`يحاحاحلق̂حح͈ةلا͘م̷مم͊ح͘م̷حمققا͈̀͘ةلةا͘طسم̀اح̷م̂ي̂ا`() <= 0) (obj as MainActivity).searchField else null
}

/**
 * Reads the queue only for a strictly positive check; a zero result also yields null.
 */
fun getQueue(obj: Any): ArrayList<*>? {
    return if (u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645.`ة̷اا͊͊̀̂̂̀ي̀ق͈͘قل͘ييي͊ة̀͘ةةقح͈ي̂͊لط̂ةيةيممي̷͘لحق̂͘`() > 0) {
        (obj as FullPlayerActivity).queue
    } else null
}

/**
 * Zero passes here (>= 0), so only negative results yield null.
 */
fun findPreviousButton(obj: Any): ImageButton? {
    return if (u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337.`حقق͈ا̀̀͘اياطل͈͊ااة̷͊قلياق̷̷͈͈͈͊͘ة͈ي͊̂͊̂اا̷اا͈اط̷ق̂`() >= 0) {
        (obj as PhotoViewerActivity).previousButton
    } else null
}

/**
 * Builds a digit alphabet and a random mask string, then turns pairs of characters into bytes and
 * XORs each byte with the masks.
 */
fun unscrambleString(s: String): String {
    var chars = ""
    var masks = ""
    for (i in 0 until 15) {
        // After 15 rounds chars holds the hex digits for 0 through 14 in order, each at the index
        // equal to its value.
        chars = StringBuffer().append(chars).append(Integer.toHexString(i)).toString()
        // Each mask entry is a random digit from 0 to 9 XORed with i, appended as decimal text.
        // Entries may therefore take one or two characters, and the masks differ on each call.
        masks = StringBuffer().append(masks).append((Math.random() * 10).toInt() xor i).toString()
    }
    // Never exits: chars is never empty here.
    while (chars.length > 0) {
    }
    val stream = ByteArrayOutputStream(s.length / 2)
    // Each pair gives one byte, with the first char as the high nibble and the second as the low
    // one; e.g. "1a" gives 1 shl 4 or 10 = 26. An odd-length s throws on s[i + 1].
    for (i in 0 until s.length step 2) {
        stream.write(chars.indexOf(s[i]) shl 4 or chars.indexOf(s[i + 1]))
    }
    val result = stream.toByteArray()
    val resultLength = result.size
    val maskLength = masks.length
    // Mask chars are decimal digits, so every byte is XORed with a code from 48 to 57, cycling
    // through masks by i % maskLength.
    for (i in 0 until resultLength) {
        result[i] = (result[i].toInt() xor masks[i % maskLength].code).toByte()
    }
    return String(result)
}

fun getMagicValue(): Int {
    // XOR is its own inverse, so XORing the result with 0x151 gives the static field back.
    return 0x151 xor u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ححا̷̀سق͊قمةياة̀ل͊ح͈س̂ا͈͘قسم̂͘يل̂ةل̷ل̂قي͈͘ق̷ةق̂̀͊ح̂`
}

fun findConfiguration(obj: Any): Configuration? {
    // Reads the configuration only when the gate value is strictly negative, the reverse of most
    // helpers here.
    return if (ConfigurationGate.gateValue() < 0) {
        (obj as Resources).configuration
    } else null
}

/**
 * Both canvas and paint are cast, so either one having the wrong type throws. It draws only when
 * the check is zero or negative.
 */
fun drawRectSafely(canvas: Any, left: Float, top: Float, right: Float, bottom: Float, paint: Any) {
    if (u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642.`ح̷͊سالاحق̀ة̷̀ةا͈͈ي̷̷͊̀͘͘ا̷̂لاحماحق̷͈ح̷̀ةقاقةمحم̷مس`() <= 0) {
        (canvas as Canvas).drawRect(left, top, right, bottom, paint as Paint)
    }
}

/**
 * Returns its fixed three-char string for any non-negative check, otherwise null.
 */
fun resolveAltTag(): String? {
    return if (u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.`سي͈͊حياطةا̷ةمحقحةح͈̀̂̀͘͘طي͈̂͘حقح͘لح̷̂͘طمطسة͘ة̷͈̂̀ة`() >= 0) {
        "\u06e8\u06df\u06e4"
    } else null
}

/**
 * find() advances the matcher, so repeated calls continue from after the previous match instead of
 * starting over.
 */
fun matcherFinds(obj: Any): Boolean {
    return if (u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`ا̷̷̀͘سس̷͈ليل͊حاح̂ققحلما̷͈̀̂͊̀ةي͘حل̂͊طلا̂ياا͊ة͈ط̷ةح`() >= 0) {
        (obj as Matcher).find()
    } else false
}

fun isFullPlayerPlaying(obj: Any): Boolean {
    return if (u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645.`ة̷اا͊͊̀̂̂̀ي̀ق͈͘قل͘ييي͊ة̀͘ةةقح͈ي̂͊لط̂ةيةيممي̷͘لحق̂͘`() >= 0) {
        (obj as FullPlayerActivity).isPlaying
    } else false
}

/**
 * WebView methods are expected on the UI thread, so callers must run this there.
 */
fun clearWebHistory(obj: Any) {
    if (u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d.`ا͈̂͘ا̷ا͈لااا͈ح̷ةيقط͊ةق͈̀͊يي͈ةااةسال͘ة̷͊͊احق͘ا͘͘ققل`() >= 0) {
        (obj as WebView).clearHistory()
    }
}

fun getRetryCount(obj: Any): Int {
    // A failed check returns 0, which callers cannot tell apart from a real retry count of zero.
    return if (u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337.`اق͈ي̀طييا̷مسا͘قالي̂يقا͈لق̂ق͈ةة͈ية͈͊͘ققح̀مي͊ا͈̀مةقح`() >= 0) (obj as MainActivity).retryCount else 0
}

fun cancelAnimator(obj: Any) {
    // Needs a strictly positive check; a zero result leaves the animation running.
    if (u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.`س̂ة̂͘م̂ح̀ايا̀͊حة͈طا͊لقة̷̂ة̂ح̷قي͈͈̀͘ا̂لةة̂اا̂ااا͈قح`() > 0) {
        (obj as ViewPropertyAnimator).cancel()
    }
}

fun unboxBoolean(obj: Any): Boolean {
    // The argument is non-null Any, so the cast succeeds only for a Boolean; any other type
    // throws.
    return if (u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627.`ا̷̀ة͈مةةقةةاحة̂م̀ق͘لاح͊اياقي͈ق̷͈͊͊لقق̂قلقا͈ةطق̀ة͈ا`() >= 0) obj as Boolean else false
}
