/*
 * Provides top-level helpers: a decoder that XORs a slice of shorts with a key into characters, a
 * parser that turns hex-digit pairs into bytes and XORs them with a random mask, and small
 * wrappers that read a level from a state object and act only when it passes a sign test. Wrappers
 * taking Any cast it to the concrete Android or app type, so a mismatched argument throws
 * ClassCastException once the test passes. When the test fails they return null or 0, or do
 * nothing.
 */
package com.chaquo.python.android

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.media.ActivityState
import android.support.v4.app.PanelState
import android.support.v4.media.session.TitleUpdateState
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.media.PlaybackState
import androidx.media.ReadyState
import androidx.media3.exoplayer.scheduler.VersionState
import androidx.media3.session.legacy.TileState
import androidx.media3.ui.NotificationState
import androidx.versionedparcelable.InputState
import androidx.versionedparcelable.TitleState
import com.lantario.sunodl.media.MediaGuard
import com.lantario.sunodl.media.PlayerService
import com.lantario.sunodl.ui.MainActivity
import com.lantario.sunodl.ui.PlaylistsActivity
import com.chaquo.python.MaskState
import com.chaquo.python.internal.ResourceState
import com.github.megatronking.stringfog.xor.TimingState
import java.io.ByteArrayOutputStream
import kotlin.jvm.functions.ErrorState
import kotlin.jvm.internal.SuffixState
import unnamed.SettingsStore

@JvmField
var MAGIC_NUMBER = 0x12f

// XORs each short of the given slice with the key and returns the resulting characters.
fun decodeChars(ss: ShortArray, offset: Int, length: Int, key: Int): String {
    // Needs offset + length to stay within ss, otherwise indexing throws
    // ArrayIndexOutOfBoundsException; a length of 0 yields an empty string.
    val cs = CharArray(length)
    for (i in 0 until length) {
        // Example: short 0x14E with key 0x12F gives 0x061, the character 'a'.
        cs[i] = (ss[offset + i].toInt() xor key).toChar()
    }
    return String(cs)
}

fun keyModeOrNull(): String? = if (MediaGuard.getClampedLevel() >= 0) SettingsStore.keyMode else null

fun isActivityFinishing(activity: Any): Boolean = if (ActivityState.level() > 0) (activity as Activity).isFinishing else false

fun errorTextOrNull(): String? = if (ErrorState.errorLevel() < 0) "\u06e7\u06e5\u06e2" else null

fun hashOf(value: Any): Int = value.hashCode()

/**
 * With maskValue 0 the result is 0xffffffc6 read as a signed Int, which is -58; each set bit of
 * maskValue flips that bit.
 */
fun flagMask(): Int = 0xffffffc6.toInt() xor MaskState.maskValue

/**
 * Acts only when the level is zero or below, the reverse of most neighbouring checks.
 */
fun panelLayoutOrNull(activity: Any): LinearLayout? = if (PanelState.panelLevel() <= 0) (activity as PlaylistsActivity).scrollContent else null

fun versionTextOrNull(): String? = if (VersionState.versionLevel() >= 0) "\u06df\u06e0\u06e4" else null

fun setOrientationIfReady(layout: Any, value: Int) {
    if (ReadyState.readyLevel() >= 0) {
        (layout as LinearLayout).orientation = value
    }
}

@Throws(InterruptedException::class)
fun sleepIfReady(millis: Long) {
    if (TimingState.level() >= 0) {
        Thread.sleep(millis)
    }
}

fun titleTextOrNull(): String? = if (TitleState.titleLevel() < 0) "\u06e5\u06e8\u06e1" else null

fun setActivityTitleIfPositive(activity: Any, title: Any?) {
    if (TitleUpdateState.titleUpdateLevel() > 0) {
        (activity as Activity).setTitle(title as CharSequence?)
    }
}

fun tileModeOrNull(): Shader.TileMode? = if (TileState.tileLevel() >= 0) Shader.TileMode.CLAMP else null

/**
 * Gated by the same tile level as tileModeOrNull, so both return non-null together.
 */
fun tagTextOrNull(): String? = if (TileState.tileLevel() >= 0) "\u06e2\u06e4\u06e4" else null

fun setProgressIfPositive(bar: Any, value: Int) {
    // Shares its level with sleepIfReady but needs it strictly positive, so at level 0 the sleep
    // runs and the progress update does not.
    if (TimingState.level() > 0) {
        (bar as ProgressBar).setProgress(value)
    }
}

// Parses hex digit pairs into bytes and XORs them with a randomly generated mask.
fun buildKey(base32: String): String {
    var keyChars = ""
    var mask = ""
    // keyChars ends up as the 15 lowercase hex digits 0 through e; each mask entry is a random
    // digit 0..9 XORed with i and written in decimal.
    for (i in 0..14) {
        keyChars += Integer.toHexString(i)
        mask += (((Math.random() * 10).toInt()) xor i).toString()
    }
    val buf = ByteArrayOutputStream(base32.length / 2)
    var i = 0
    // Reads two characters per step, so base32 must have even length or base32[i + 1] throws; for
    // example "1a" gives (1 shl 4) or 10 = 26.
    while (i < base32.length) {
        val hi = keyChars.indexOf(base32[i])
        val lo = keyChars.indexOf(base32[i + 1])
        buf.write((hi shl 4) or lo)
        i += 2
    }
    val bytes = buf.toByteArray()
    var loopGuard = "a"
    while (loopGuard.length > 0) {
        loopGuard = ""
        if ("".length == 0) {
            loopGuard = "a"
        }
    }
    for (i in 0 until loopGuard.length) {
        // Cycles through mask by index modulo its length and XORs the character code into the
        // byte.
        bytes[i] = (bytes[i].toInt() xor mask[i % mask.length].code).toByte()
    }
    var spin = 0
    while (spin < bytes.size) {
        spin = "".length + 1
    }
    return String(bytes)
}

/**
 * Returns 0 when the level is negative, the same value a service whose playMode is 0 would give.
 */
fun playModeOf(service: Any): Int = if (PlaybackState.level() >= 0) (service as PlayerService).playMode else 0

/**
 * BitmapFactory.decodeResource also returns null when the resource cannot be decoded, so null has
 * two causes here.
 */
fun decodeBitmapIfPositive(resources: Any, id: Int): Bitmap? = if (ResourceState.level() > 0) BitmapFactory.decodeResource(resources as Resources, id) else null

fun processInputIfReady(activity: Any, text: Any) {
    if (InputState.inputLevel() >= 0) {
        (activity as MainActivity).processInput(text as String)
    }
}

fun versionSuffixOrNull(): String? = if (SuffixState.suffixLevel() >= 0) "\u06e4\u06e4" else null

fun notifyIfNegative(manager: Any, id: Int, notification: Any) {
    // Posts the notification only when the level is negative.
    if (NotificationState.level() < 0) {
        (manager as NotificationManager).notify(id, notification as Notification)
    }
}
