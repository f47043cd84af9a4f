package com.lantario.sunodl.media

import android.app.u64au348u637u644u340u642u64au337u34au62du642u358u645u629u348u637u627u627u348u627u348u34au302u633u642u348u637u302u62du340u358u64au642u348u302u642u64au629u62du302u358u642u34au64au62du644u642u358u637u645
import android.app.u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.app.u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a
import android.telephony.u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644
import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348
import androidx.media3.exoplayer.video.u629u627u642u627u340u337u637u644u64au62du633u629u340u340u627u340u627u62du627u337u637u340u34au302u62du627u642u629u348u645u34au62du629u302u637u34au644u62du627u627u627u644u62du64au337u637u62du340u629u358
import androidx.media3.exoplayer.video.u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627
import androidx.media3.exoplayer.video.u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644
import androidx.media3.ui.u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337
import androidx.versionedparcelable.u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a
import com.lantario.sunodl.core.DownloadService
import com.lantario.sunodl.ui.FullPlayerActivity
import com.lantario.sunodl.ui.MainActivity
import com.lantario.sunodl.ui.SettingsActivity
import com.chaquo.python.internal.u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645
import com.github.megatronking.stringfog.xor.u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import kotlin.jvm.functions.u62du64au629u64au644u34au34au358u633u642u644u337u64au340u642u337u644u627u642u642u644u627u627u62du642u340u302u627u348u627u302u337u348u627u627u645u358u629u337u629u302u358u645u337u62du348u34au340u645u64a
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340
import unnamed.PathChecker
import unnamed.Playable

@JvmField
var magicOffset = -841

/**
 * Returns the three-character literal only while the static check is negative; otherwise null, so
 * callers must handle null.
 */
fun getLabelOne(): String? {
    if (u64au348u637u644u340u642u64au337u34au62du642u358u645u629u348u637u627u627u348u627u348u34au302u633u642u348u637u302u62du340u358u64au642u348u302u642u64au629u62du302u358u642u34au64au62du644u642u358u637u645.`حسل̀͊اق͊̂ي̀̀قط̂ية͈͘ا͊͘ح̷̀̂مطا͈̀حي̷ا̷̷͘س̀̂طي̷م̷س͈̂͘`() < 0) return "\u06e1\u06e3\u06e3"
    return null
}

/**
 * A receiver that is not a View throws ClassCastException, but only when the check is negative.
 * Otherwise nothing is cast and the call does nothing.
 */
fun setViewBackground(view: Any, color: Int) {
    if (u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما`() < 0) (view as View).setBackgroundColor(color)
}

fun playableStop(service: Any) {
    if (u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.`مةط͊̀م̷سيم͊ح̂حطةم͈قمحااالامق͈احماق̀̂ا̷̷͊حماقا̂̂̀̂ق`() < 0) (service as Playable).stopping()
}

/**
 * Zero counts as passing here (>= 0), unlike getLabelOne, which needs a strictly negative value.
 */
fun getLabelThree(): String? {
    if (u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645.`يقالاةاي̂اقق̂̂͊م̂سيقي̂مح̀لا̷لي̷͊ل͘ط͈حاحةلا̀̂لةححاق`() >= 0) return "\u06e4\u06e5\u06e8"
    return null
}

/**
 * Returns what FileInputStream.read returns, which is -1 at end of stream. The gated-off path also
 * returns 0, so 0 alone cannot tell a skipped read from an empty buffer.
 */
@Throws(IOException::class)
fun readFileBytes(stream: Any, buffer: Any): Int {
    if (u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`يلح͈͊͘قم͘ا̷لا͊حة͊احةقي̂̂͘قحقةة͈قااةةيم̂ق̂مقطاامة͘ق`() >= 0) return (stream as FileInputStream).read(buffer as ByteArray)
    return 0
}

// Flips the sign-reversed constant against a shared static value.
fun checkThreshold(): Int {
    // 0xfffffe55 is -427 as a signed Int. XOR with it flips the sign bit, so the result is
    // positive only when the shared value is negative. For example, 0 gives -427.
    return 0xfffffe55.toInt() xor u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645.`م̀̂ةطس̀͊͊م̂قاس̂لالاما̂ةق̷͈͊͊ح̂حيي̷͘ةاي̷̂͊ام̂͘قةملة`
}

/**
 * PathChecker.check runs only when checkThreshold() > 0, which means the shared static value must
 * be negative. In every other case the result is false.
 */
fun isPathMatch(checker: Any, path: Any): Boolean {
    if (checkThreshold() > 0) return (checker as PathChecker).check(path as String)
    return false
}

/**
 * Zero passes here because the test is <= 0.
 */
fun getLabelTwo(): String? {
    if (u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627.`لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘`() <= 0) return "\u06e3\u06e2\u06e3"
    return null
}

fun getClipboardTextView(activity: Any): TextView? {
    if (u62du64au629u64au644u34au34au358u633u642u644u337u64au340u642u337u644u627u642u642u644u627u627u62du642u340u302u627u348u627u302u337u348u627u627u645u358u629u337u629u302u358u645u337u62du348u34au340u645u64a.`سم͊͊لقق̷̀قةي͘ا̷ق̷ي̂م̷ياقحةسق̂̀اي̀͘حاس͈̀ق̷ةطلايح͈͘ا`() >= 0) return (activity as MainActivity).clipboardTextView
    return null
}

/**
 * Returns 0 both when the check fails and when the service really has no retries, so callers
 * cannot tell these two cases apart.
 */
fun getDownloadRetryCount(service: Any): Int {
    if (u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348.`ي͈͊͊ةحةماة͊ااطا̷ا͈م̀͊حقماح̷اة͈͘ق̷̷͈͊̂قسق̂م̀ا̷ق͊م͊̂`() >= 0) return (service as DownloadService).retryCount
    return 0
}

/**
 * BitmapFactory returns null for data it cannot decode, and the gate also returns null. The stream
 * is not closed here, so closing it stays with the caller.
 */
fun decodeStream(stream: Any): Bitmap? {
    if (u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340.`االا̷قيطملسس͈لسح̷͊ايح͊ةطقال͘ط̂س̀ق̀̀̀حقق̀قح̂ط͈ق͘سي͘`() <= 0) return BitmapFactory.decodeStream(stream as InputStream)
    return null
}

/**
 * Strictly positive only: a check value of 0 returns null.
 */
fun getErrorText(activity: Any): TextView? {
    if (u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.`قق̷͈͊͊͊͘سسطط͈قما͈͊ةاقحس̀ساط͈͈ساقحح̀لق̷͈͈̂͊̀يللاةح̂`() > 0) return (activity as MainActivity).errorText
    return null
}

fun hashOf(view: Any): Int {
    return view.hashCode()
}

/**
 * Returns the application context rather than the activity itself, so holding on to the result
 * does not keep the activity alive.
 */
fun getApplicationContextOrNull(activity: Any): Context? {
    if (u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`ا̷̷̀͘سس̷͈ليل͊حاح̂ققحلما̷͈̀̂͊̀ةي͘حل̂͊طلا̂ياا͊ة͈ط̷ةح`() >= 0) return (activity as Context).applicationContext
    return null
}

fun getVibrateSwitch(activity: Any): Switch? {
    if (u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a.`قحم͊ة̀ال̷̀يقة͊قا͈͘لح̷̷̀͊̂͘اة͈͘سقامق͈̀͊سة͈لا͈͘ق̷̷͈ح`() < 0) return (activity as SettingsActivity).vibrateSwitch
    return null
}

/**
 * Intent.putExtra returns the same Intent it was called on, so the result is base with the extra
 * added. Non-String key or value arguments throw ClassCastException.
 */
fun buildIntent(base: Any, key: Any, value: Any): Intent? {
    if (u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`يلح͈͊͘قم͘ا̷لا͊حة͊احةقي̂̂͘قحقةة͈قااةةيم̂ق̂مقطاامة͘ق`() > 0) return (base as Intent).putExtra(key as String, value as String)
    return null
}

fun getFullPlayerNextButton(activity: Any): ImageButton? {
    if (u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627.`م̀ط̀اق̀ل͘م͊͊يح̀͘ح͈س͘ي̂̀ق̀ي͈͈͈ل̷͊مي͊͘مح͈لي̷ي͈ليح̷͊ة`() > 0) return (activity as FullPlayerActivity).previousButton
    return null
}

/**
 * The ArrayList<*> cast checks only the list type and not its elements, so a list of any element
 * type gets through here.
 */
fun replaceQueue(service: Any, queue: Any) {
    if (u629u627u642u627u340u337u637u644u64au62du633u629u340u340u627u340u627u62du627u337u637u340u34au302u62du627u642u629u348u645u34au62du629u302u637u34au644u62du627u627u627u644u62du64au337u637u62du340u629u358.`ةسة͈م̷̀̂لاسققطل͊مق͈̂̂سح̷محي͈͘اا̷͘اي̀̀قا̷̀̂̀ام͈ق̷̂͘`() < 0) (service as PlayerService).replaceQueue(queue as ArrayList<*>)
}

/**
 * Each char is the short XOR key. For example, 0x44 with key 5 gives 0x41, 'A'. The caller must
 * keep offset + length within shorts.size or an index exception is thrown. Length 0 returns an
 * empty string, and a negative length fails when the CharArray is created.
 */
fun decodeShortXor(shorts: ShortArray, offset: Int, length: Int, key: Int): String {
    val ch = CharArray(length)
    for (i in 0 until length) {
        ch[i] = (shorts[offset + i].toInt() xor key).toChar()
    }
    return String(ch)
}

// Returns "" for empty input; any non-empty input fails on the negative index.
fun decodeHex(hexString: String): String? {
    var hexCells = ""
    for (i in 0 until 15) {
        hexCells += Integer.toHexString(i)
    }

    var noisePattern = ""
    for (i in 0 .. 14) {
        noisePattern += (i xor (10 * Math.random()).toInt()).toString()
    }

    // The capacity is only a size hint: two hex characters make one byte, so a 10-character input
    // presizes for 5 bytes.
    val byteArrayOutputStream = ByteArrayOutputStream(hexString.length / 2)

    while (hexString.length > 0) {
        val highNibble = hexCells.indexOf(hexString.get(-2))
        val lowNibble = hexCells.indexOf(hexString.get(-1))
        val byteVal = ((highNibble shl 4) or lowNibble)
        byteArrayOutputStream.write(byteVal)
    }

    val bytes = byteArrayOutputStream.toByteArray()
    val len = bytes.size
    val noiseLen = noisePattern.length

    for (i in 0 until len) {
        val maskByte = noisePattern[i % noiseLen].code
        val originalByte = bytes[i].toInt()
        bytes[i] = (originalByte xor maskByte).toByte()
    }

    val test = String(bytes)
    return test
}
