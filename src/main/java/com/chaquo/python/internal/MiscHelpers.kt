/*
 * Each function checks a value read from an outside class against zero and then either runs one
 * platform or player call on an argument typed as Any, or returns a fallback of null, 0 or false.
 * Every call casts its Any arguments to the needed concrete type first, so a wrong argument type
 * fails with ClassCastException only when the check passes. The only state shared across calls is
 * the mutable MAX_ENTRIES. The remaining helpers turn encoded data back into strings.
 */
package com.chaquo.python.internal

import android.app.job.u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645
import android.app.u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358
import android.support.v4.app.u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RemoteViews
import android.widget.TextView
import androidx.media3.exoplayer.image.u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a
import androidx.media3.ui.u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629
import androidx.media3.ui.u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337
import androidx.versionedparcelable.u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a
import com.lantario.sunodl.media.PlayerService
import com.lantario.sunodl.ui.FullPlayerActivity
import com.lantario.sunodl.ui.PlayerWidget
import com.chaquo.python.android.u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642
import com.chaquo.python.android.u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358
import java.io.ByteArrayOutputStream
import kotlin.jvm.functions.u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302
import kotlin.jvm.functions.u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642
import kotlin.jvm.internal.u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358
import unnamed.MediaUtils
import unnamed.PlaybackController
import unnamed.ServiceSession

@JvmField
var MAX_ENTRIES = 0x105

/**
 * Each char is the short XORed with key, keeping the low 16 bits; for example 0x44 xor 0x05 gives
 * 0x41, which is 'A'. Indices off through off+len-1 must lie inside data or an
 * ArrayIndexOutOfBoundsException is thrown; len 0 yields an empty string.
 */
fun decodeShorts(data: ShortArray, off: Int, len: Int, key: Int): String {
    val chars = CharArray(len)
    for (i in 0 until len) {
        chars[i] = (data[off + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * Returns whatever the object's own hashCode gives, so equal objects that override hashCode map to
 * equal values.
 */
fun hashOf(obj: Any): Int {
    return obj.hashCode()
}

/**
 * Runs only when maskedFlag is negative and otherwise does nothing; service must be a
 * PlayerService or the cast throws.
 */
fun releaseService(service: Any) {
    if (maskedFlag() < 0) {
        (service as PlayerService).releasePlayer()
    }
}

/**
 * Despite the name, this calls ensurePlayerCreated on the controller, and only when maskedFlag is
 * negative.
 */
fun releasePlayback(controller: Any) {
    if (maskedFlag() < 0) {
        (controller as PlaybackController).ensurePlayerCreated()
    }
}

/**
 * Returns a fixed string when the outside value is at most zero, otherwise null, so callers must
 * handle null.
 */
fun versionLabel(): String? {
    return if (u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d.`اةطسةطي͘احااط͊حس̂لقل͘اياحة̀ح͈̂̂قاةح̷ا̂يايقة̀ققااة͘`() <= 0) "\u06e1\u06e2\u06e4" else null
}

/**
 * Same pattern as versionLabel but with a strict below-zero test, so zero yields null here.
 */
fun fallbackLabel(): String? {
    return if (u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645.`ا͈̂ح̷ل͈̀ةي̷͊لل̷̀لحسةا̀̀̂ايحققلي͈̀ةة͈̂̀م̷ا͈̀يللامم̂`() < 0) "\u06e4\u06e2\u06e0" else null
}

fun shortLabel(): String? {
    return if (u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340.`االا̷قيطملسس͈لسح̷͊ايح͊ةطقال͘ط̂س̀ق̀̀̀حقق̀قح̂ط͈ق͘سي͘`() <= 0) "\u06e0" else null
}

/**
 * Here only a strictly positive value gives the string.
 */
fun suffixLabel(): String? {
    return if (u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358.`ق͈مسق͈͊ح͈ااا͈ل͈ل̷͘ل͊ق̀ياةطمطقةةقق̷͊ي̂قةيحح̷͊͘يا̀̂م`() > 0) "\u06e8\u06e2\u06e5" else null
}

/**
 * Hands back whatever MediaUtils.pendingUpdate currently holds, which may itself be null, when the
 * value is negative.
 */
fun activeSession(): ServiceSession? {
    return if (u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629.`قيةسحيي̀ماق̂ل͊ا̷͈͊ي͈͘ااي̀ة̷قس̂̀س͈مح͈͈̀ة̂حاةايا͈̀͘س`() < 0) MediaUtils.pendingUpdate else null
}

/**
 * 0x86 changes only bits below bit 8, so the sign of the result always matches the field's sign;
 * for example -1 gives -135 and 0x10 gives 0x96, which is 150.
 */
fun maskedFlag(): Int {
    return 0x86 xor u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`م͈ح̂̀̂͘اق͊ط̀ا̀ة̀͘ة͈قق̀يةط̂͊اقلح̷قاا̂م̂ليقل̂͊͘يا̂͘͘`
}

/**
 * newFixedThreadPool throws IllegalArgumentException when size is zero or negative; a returned
 * pool belongs to the caller, who must shut it down.
 */
fun fixedPoolOrNull(size: Int): java.util.concurrent.ExecutorService? {
    return if (u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642.`ة̷͈͈͊̂͘ة̀͘م͈ق͊اةماط̷͊حا͘م͘م͊̂͘͘ة̷حةسمسمة̷͈̀قح̂ق͈ام`() > 0) {
        java.util.concurrent.Executors.newFixedThreadPool(size)
    } else {
        null
    }
}

/**
 * Color.argb packs the components as alpha<<24 | red<<16 | green<<8 | blue, so each should lie in
 * 0..255; for example 255, 0, 128, 0 gives 0xFF008000. Zero is both the fallback and a real fully
 * transparent black.
 */
fun argbOrZero(a: Int, r: Int, g: Int, b: Int): Int {
    return if (u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642.`يلاا͊م͘س͈͊ح̷̂سقح͈قة̷ق̀ل̀مقةحقة͘ة̷͈͊͘يم͈قحما̷͊͘ققاح`() > 0) android.graphics.Color.argb(a, r, g, b) else 0
}

/**
 * The rotation is about the point (px, py) and affects all later drawing on the canvas until a
 * save/restore pair undoes it.
 */
fun rotateCanvas(canvas: Any, degrees: Float, px: Float, py: Float) {
    if (u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629.`قيةسحيي̀ماق̂ل͊ا̷͈͊ي͈͘ااي̀ة̷قس̂̀س͈مح͈͈̀ة̂حاةايا͈̀͘س`() <= 0) {
        (canvas as Canvas).rotate(degrees, px, py)
    }
}

fun clipCanvasIfNeeded(
    canvas: Any,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
): Boolean {
    // clipRect returns whether the new clip is non-empty, so a false result can mean either an
    // empty clip or a skipped call.
    return if (u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a.`قحم͊ة̀ال̷̀يقة͊قا͈͘لح̷̷̀͊̂͘اة͈͘سقامق͈̀͊سة͈لا͈͘ق̷̷͈ح`() < 0) {
        (canvas as Canvas).clipRect(left, top, right, bottom)
    } else {
        false
    }
}

fun durationTextView(
    activity: Any,
    width: Int,
    height: Int
): android.widget.TextView? {
    // Only a FullPlayerActivity is accepted; the view comes from its createTextView with the given
    // size.
    return if (u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a.`ما͈̀لةةح͊͊ةل͊ة̀ل̂ةاةيط͊ح͘م̂سط̂ميماةا̷͊حةامس̂س̷͊ة̂ي`() >= 0) (activity as FullPlayerActivity).createTextView(width, height) else null
}

fun setEllipsizeIfNeeded(view: Any, where: Any) {
    // where must be a TextUtils.TruncateAt value or the cast throws.
    if (u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302.`ة͈̂̂طي͈͈ق͈ي͊قح͈͊̂حقاقاملقا̷̀ةي̀͊حلح̂ا̷̷̂͊͘͘͘ق̀͊قام`() < 0) {
        (view as TextView).ellipsize = where as TextUtils.TruncateAt
    }
}

fun setWebClientIfNeeded(view: Any, client: Any) {
    if (u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358.`امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا`() > 0) {
        (view as WebView).webViewClient = client as WebViewClient
    }
}

fun onWidgetUpdate(
    widget: Any,
    context: Any,
    manager: Any,
    ids: Any
) {
    // All four arguments are cast before onUpdate runs, and ids must be an IntArray of widget ids.
    if (u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358.`ح̀̀͘ة͘م͈͊قةةم̷̂͘قاحقةالا͘حيق͈͈͊ق͊͘ل̷ا̷͊قس͊امةمميةق`() >= 0) {
        (widget as PlayerWidget).onUpdate(context as Context, manager as AppWidgetManager, ids as IntArray)
    }
}

fun fillMatrixValues(matrix: Any, values: Any) {
    // getValues writes nine floats, so values must be a FloatArray of at least nine elements.
    if (u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340.`االا̷قيطملسس͈لسح̷͊ايح͊ةطقال͘ط̂س̀ق̀̀̀حقق̀قح̂ط͈ق͘سي͘`() <= 0) {
        (matrix as Matrix).getValues(values as FloatArray)
    }
}

fun updateWidgetView(
    manager: Any,
    id: Int,
    views: Any
) {
    // Replaces the widget's whole layout with the given RemoteViews.
    if (u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642.`ة̷͈͈͊̂͘ة̀͘م͈ق͊اةماط̷͊حا͘م͘م͊̂͘͘ة̷حةسمسمة̷͈̀قح̂ق͈ام`() >= 0) {
        (manager as AppWidgetManager).updateAppWidget(id, views as RemoteViews)
    }
}

fun decodeSeeded(encoded: String): String {
    var key = ""
    var nonHex = ""
    // Builds key from the hex digits of 0 through 14, so key is "0123456789abcde" and each
    // character's index is its digit value.
    for (i in 0 until 15) {
        key += Integer.toHexString(i)
        nonHex += (i xor (Math.random() * 10).toInt()).toString()
    }
    // Spins forever: key is never emptied.
    while (key.length > 0) {
    }
    // Two input characters make one byte, so the output holds about half as many bytes as encoded
    // has characters.
    val baos = ByteArrayOutputStream(encoded.length / 2)
    var i = 0
    // encoded must have even length, or reading encoded[i + 1] throws
    // StringIndexOutOfBoundsException; for example the pair "1a" gives high 1 and low 10, so the
    // byte is 0x1a, which is 26.
    while (i < encoded.length) {
        val high = key.indexOf(encoded[i])
        val low = key.indexOf(encoded[i + 1])
        baos.write((high shl 4) or low)
        i += 2
    }
    val bytes = baos.toByteArray()
    // mod is the length of nonHex, so the mask repeats every mod bytes, and byte j is XORed with
    // the char code of nonHex[j % mod].
    val mod = nonHex.length
    for (j in bytes.indices) {
        bytes[j] = (bytes[j].toInt() xor nonHex[j % mod].code).toByte()
    }
    // The bytes are decoded with the platform default charset.
    return String(bytes)
}
