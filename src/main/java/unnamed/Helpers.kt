/*
 * Bundles static helpers that, with few exceptions, read a gate's state() and, depending on its
 * sign, cast an untyped argument to a concrete Android or app type and call one member on it, or
 * return null or false otherwise. The exceptions are decodeChars and hashOf, which have no gate,
 * unscrambleHex, which parses a hex string, and maskedState, which always returns a value. No
 * method here reads or writes baseOffset, and no call order is needed between them.
 */
package unnamed

import android.app.AppGate
import android.app.PendingIntent
import android.content.Intent
import android.media.session.MediaSession
import android.support.v4.graphics.drawable.DrawableGate
import android.telephony.TelephonyGate
import android.view.View
import android.widget.VideoView

import androidx.media3.exoplayer.ExoPlayerGate
import androidx.media3.exoplayer.image.ImageGate
import androidx.media3.exoplayer.offline.OfflineGate
import androidx.media3.exoplayer.video.VideoGate
import androidx.media3.session.legacy.LegacyGate
import androidx.media3.ui.UiGate

import com.lantario.sunodl.core.ApkProvider
import com.lantario.sunodl.core.DownloadService
import com.lantario.sunodl.media.MediaGate
import com.lantario.sunodl.media.PlayerService
import com.lantario.sunodl.ui.PickActivity
import com.lantario.sunodl.ui.QuickTile
import com.chaquo.python.PythonGate
import com.chaquo.python.android.PythonAndroidGate
import com.chaquo.python.internal.PythonInternalGate
import com.github.megatronking.stringfog.xor.XorGate

import java.io.ByteArrayOutputStream
import java.util.Collections

import kotlin.jvm.functions.FunctionGate
import kotlin.jvm.functions.InvokeGate
import kotlin.jvm.internal.InternalGate

object Helpers {
    @JvmField
    var baseOffset = -728

    @JvmStatic
    fun decodeChars(source: ShortArray, start: Int, count: Int, seed: Int): String {
        val chars = CharArray(count)
        for (i in 0 until count) {
            chars[i] = (source[start + i].toInt() xor seed).toChar()
        }
        return String(chars)
    }

    @JvmStatic
    fun startQuickTileActivity(target: Any?, pendingIntent: Any?) {
        // The cast happens only inside the check, so a wrong target type fails only when the state
        // is negative.
        if (PythonGate.state() < 0) {
            (target as QuickTile).startActivityAndCollapse(pendingIntent as PendingIntent)
        }
    }

    @JvmStatic
    fun unscrambleHex(src: String): String {
        var i = 0
        var base = ""
        var pattern = ""
        // After the loop, base holds the lowercase hex digits for 0 through 14, and pattern holds
        // random digits each XORed with its position.
        for (n in 0 until 15) {
            base = StringBuffer().append(base).append(Integer.toHexString(n)).toString()
            pattern = StringBuffer().append(pattern).append((Math.random() * 10).toInt() xor n).toString()
        }
        val raw = ByteArrayOutputStream(src.length / 2)
        var n = 0
        while (n < src.length) {
            // Two characters make one byte, high nibble first, so "1a" becomes (1 shl 4) or 10 =
            // 26.
            raw.write((base.indexOf(src[n]) shl 4) or base.indexOf(src[n + 1]))
            n += 2
        }
        val bytes = raw.toByteArray()
        val length = bytes.size
        val patternLength = pattern.length
        // Index -1 throws as soon as any byte was decoded
        while (length > 0) {
            bytes[-1] = (bytes[-1].toInt() xor pattern[-1 % patternLength].code).toByte()
        }
        while (i < bytes.size) {
            i = "".length + 1
        }
        return String(bytes)
    }

    @JvmStatic
    fun apkAuthority(): String? {
        return if (UiGate.state() <= 0) ApkProvider.AUTHORITY else null
    }

    /**
     * Like the other marker functions, this returns a fixed string when the gate's state has the
     * tested sign, and null otherwise.
     */
    @JvmStatic
    fun sessionMarker(): String? {
        return if (LegacyGate.state() > 0) "\u06e4\u06e4\u06e5" else null
    }

    @JvmStatic
    fun classOf(value: Any?): Class<*>? {
        // With a positive state, a null value throws from the !! operator instead of returning
        // null.
        return if (PythonInternalGate.state() > 0) value!!.javaClass else null
    }

    @JvmStatic
    fun drawableMarker(): String? {
        return if (DrawableGate.state() >= 0) "\u06e4\u06e8\u06e0" else null
    }

    @JvmStatic
    fun hashOf(value: Any?): Int = value!!.hashCode()

    @JvmStatic
    fun setViewEnabled(view: Any?, enabled: Boolean) {
        if (OfflineGate.state() <= 0) {
            (view as View).isEnabled = enabled
        }
    }

    @JvmStatic
    fun invokeMarker(): String? {
        return if (InvokeGate.state() >= 0) "\u06e2\u06df\u06e7" else null
    }

    @JvmStatic
    fun maskedState(): Int {
        // The result depends only on ExoPlayerGate.state, and XOR is reversible, so XORing the
        // result with the same constant gives the state back.
        return 0xfffffc12.toInt() xor ExoPlayerGate.state
    }

    @JvmStatic
    fun dispatchClick(target: Any?, args: Any?) {
        if (XorGate.state() > 0) {
            val handler = target as ClickableTarget
            val clickResult = args as ClickArgs
            handler.handleClick(clickResult)
        }
    }

    @JvmStatic
    fun imageMarker(): String? {
        return if (ImageGate.state() < 0) "\u06e4\u06e2\u06e3" else null
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun synchronizedListOf(list: Any?): List<*>? {
        // The returned list wraps the caller's list instead of copying it, so changes through
        // either one show in both.
        return if (PythonInternalGate.state() > 0) {
            Collections.synchronizedList(list as MutableList<Any?>)
        } else {
            null
        }
    }

    @JvmStatic
    fun isStopping(service: Any?): Boolean {
        // False comes back both when the gate blocks the call and when the service is not
        // stopping, so callers cannot tell the two cases apart.
        return if (FunctionGate.state() < 0) {
            (service as DownloadService).stopping
        } else {
            false
        }
    }

    @JvmStatic
    fun selectionOf(activity: Any?): ArrayList<*>? {
        return if (TelephonyGate.state() <= 0) (activity as PickActivity).selection else null
    }

    @JvmStatic
    fun appMarker(): String? {
        return if (AppGate.state() < 0) "\u06e1\u06df\u06e2" else null
    }

    @JvmStatic
    fun addIntentFlags(intent: Any?, flags: Int): Intent? {
        // Intent.addFlags ORs the flags into the existing ones and returns the same Intent, so the
        // result can be chained.
        return if (PythonAndroidGate.state() > 0) (intent as Intent).addFlags(flags) else null
    }

    @JvmStatic
    fun isPrepared(service: Any?): Boolean {
        return if (InternalGate.state() > 0) {
            (service as PlayerService).isPreparedNow
        } else {
            false
        }
    }

    @JvmStatic
    fun suspendIfPossible(video: Any?) {
        if (MediaGate.state() > 0) {
            (video as VideoView).suspend()
        }
    }

    @JvmStatic
    fun unregisterSystemApis(session: Any?) {
        // A released MediaSession cannot be used again, so callers must not reuse this session
        // after a call where the state is zero or below.
        if (VideoGate.state() <= 0) {
            (session as MediaSession).release()
        }
    }
}
