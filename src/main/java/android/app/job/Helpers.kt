/*
 * Static helpers in two companion objects; each either turns a slice of a short array into text by
 * XOR or wraps one platform or app call behind a sign test on an int from another class's static
 * method. Most helpers return a fixed short string, a field, or the result of casting an untyped
 * argument and calling one member when the test passes, and null, 0, 0.0f or false otherwise. The
 * helpers without a return value just skip their call when the test fails. Nothing is cached
 * between calls, so no call order is needed. The state they expose is one mutable Int per
 * companion, published to Java through @JvmField.
 */
package android.app.job

import android.app.Notification
import android.app.u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340
import android.graphics.drawable.Drawable
import android.media.u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358
import android.net.NetworkCapabilities
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627
import android.util.DisplayMetrics
import android.view.View

import androidx.core.app.u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337
import androidx.core.content.u629u34au62du62du348u64au337u627u642u34au358u645u642u34au358u633u337u645u644u302u637u642u340u62du64au642u637u348u645u337u627u340u629u302u629u637u644u62du62du644u34au358u337u340u64au64au627u633u302u642
import androidx.core.content.u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348
import androidx.lifecycle.u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d
import androidx.media.u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a
import androidx.media3.exoplayer.u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d
import androidx.versionedparcelable.u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629

import com.lantario.sunodl.core.DownloadService
import com.lantario.sunodl.media.MediaSessionHelper
import com.lantario.sunodl.media.PlayerService
import com.lantario.sunodl.ui.MainActivity
import com.chaquo.python.android.u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629
import com.chaquo.python.android.u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358
import com.chaquo.python.internal.u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627
import com.chaquo.python.u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

import kotlin.jvm.internal.u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358

import unnamed.MediaInfo2
import unnamed.Item
import unnamed.ThemeStyler
import android.media.AudioAttributes
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d
import android.support.v4.app.u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d
import android.telephony.u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644
import android.text.Editable
import android.view.ViewPropertyAnimator
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358
import androidx.media3.exoplayer.image.u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644
import androidx.media3.exoplayer.video.spherical.u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d
import androidx.media3.exoplayer.video.u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627
import com.lantario.sunodl.media.KeyHelper
import com.lantario.sunodl.ui.FullPlayerActivity
import com.lantario.sunodl.ui.OnboardingActivity
import com.lantario.sunodl.ui.UiHelper
import com.chaquo.python.u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340
import unnamed.PlaybackBinder
import unnamed.MediaInfo3

/**
 * Open, so it can be subclassed; the DEPRECATION suppression covers the View.setBackgroundDrawable
 * call in this class.
 */
@Suppress("DEPRECATION")
open class u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a {
    companion object {
        @JvmField
        var `ا̀ل̷̀مم̷͈ةقة̂اط̷يي͘ح̀ةيل͈̀م̀ةةيق̀̂̀مي͊اةاح̀قااةلة̷`: Int = 21 * 16

        // XORs a slice of the array with the key and returns it as text.
        @JvmStatic
        fun `اقحاقة͈ح̂̂قم͈͘ةا͈ل͈̂لس͘محة͈̂ا͈ة͊͊اا͘ااايقق͈̀̂ااة̀̂`(arr: ShortArray, start: Int, len: Int, key: Int): String {
            // The array has exactly len slots, so CharArray throws for a negative len and an empty
            // string comes back for len 0.
            val sb = CharArray(len)
            // Each short is widened to Int, XORed with key and cut back to 16 bits by toChar; for
            // example 0x41 with key 0x01 gives 0x40. If start + len passes arr.size, this throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until len) sb[i] = (arr[start + i].toInt() xor key).toChar()
            return String(sb)
        }

        @JvmStatic
        fun `ا̂ق̷̂̂ق͈̂͘يا͘ام̷̀̂ي͈̂͘قططةح̷اا͈̀̀͘محم̷ي̂̂ق͈̀ةملح̀ط`(): String? {
            // The test is inclusive of zero: a result of 0 or below returns the fixed string, and
            // any positive value returns null, so callers must handle null.
            return if (u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629.`لح̀ا͊ق̂م͘ق̷͈ق͘͘ة̂سسا͊م̂قا͈ماي̀لسا̷̂ااةلقةةايط̀ةطح͘`()
                <= 0) "\u06e1\u06e3" else null
        }

        @JvmStatic
        fun `ا̂قي̀ق̷قس͘ة̀ي̂يسااي̀͘طق͊حملط̷ي͈͈͘ق̷̷͈͈̂͊̂قق͈̂͘قح̷م`(service: Any?): Notification? {
            // The sign test comes from the int helper in the second class below. Only a positive
            // result reaches the cast, and there a null or non-PlayerService argument throws
            // instead of returning null.
            return if (u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645.`ة̷اا͊͊̀̂̂̀ي̀ق͈͘قل͘ييي͊ة̀͘ةةقح͈ي̂͊لط̂ةيةيممي̷͘لحق̂͘`()
                > 0) (service as PlayerService).createNotification() else null
        }

        // Decodes a hex string and XORs the bytes with a random key.
        @JvmStatic
        fun `ا͊ا̀͊͘ية͈̀̀محة͘ةح͈م̷قاة̷س̂̂ةحلق̀ما͘مقحا͘ة͊̂ةحا̷حيس`(encoded: String): String {
            var nibbles = ""
            var keyStr = ""
            for (i in 0 until 15) {
                nibbles = nibbles + Integer.toHexString(i)
                keyStr = keyStr + ((Math.random() * 10).toInt() xor i).toString()
            }
            while (nibbles.length > 0);

            val bytes = ByteArrayOutputStream(encoded.length / 2)
            var i = 0
            while (i < encoded.length) {
                val high = nibbles.indexOf(encoded[i])
                val low = nibbles.indexOf(encoded[i + 1])
                bytes.write((high shl 4) or low)
                i += 2
            }
            val result = bytes.toByteArray()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor keyStr[i % keyStr.length].toInt()).toByte()
            }
            return String(result, Charset.defaultCharset())
        }

        @JvmStatic
        fun `اةحق͈ا̷͈̀اق͊قيسح̷͈ا̂ام̷͈͊ل͘قق̂قلاق̷̀ييةق̷̷طق͈͘مم̀ي`(): Int {
            // As an Int, 0xffffffcb is -53, so XOR with any non-negative field value keeps the
            // sign bit set and gives a negative result; a field of 0 gives exactly -53.
            return 0xffffffcb.toInt() xor u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.`قق̂̂ةمق̂ةحالح͈̀يااةيقيم̷͈لقلا͘ل͘ا͈͊͘ام͈ساسا̷̂احمةي`
        }

        @JvmStatic
        fun `احيق̷̂̀̀ح̷ةمقاةيطححاا̂͊ل̂͘ل͈͊مقاةةاحة̂ال̀م̀̀ل͘طاة͊`(): String? {
            // Strictly negative results return the string; a result of exactly 0 returns null.
            return if (u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340.`االا̷قيطملسس͈لسح̷͊ايح͊ةطقال͘ط̂س̀ق̀̀̀حقق̀قح̂ط͈ق͘سي͘`()
                < 0) "\u06e2\u06e1\u06e5" else null
        }

        @JvmStatic
        fun `ايقق͊لم͊سقةلس͊̀̂̂̂ل̷لق͘يلطة̀ايللحقليقسلالسام͊̂͘يي͊`(): String? {
            // Zero counts as a pass here, so 0 returns the string and only negative results give
            // null.
            return if (u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a.`ا̷سطط͊قي͈قطحي̷͊ة̷ي̀̂طق̂͘لةلة͘يايةمة͈͈͊قا̀اطا̀ةيقا͘`()
                >= 0) "\u06e6\u06e5\u06df" else null
        }

        @JvmStatic
        fun `ة̷̷͈قال̀اةلس͈̂̂اةحق͘اة̂ةلح̷ة͊يممطقق̀͘ساط̷̷͊͘ح̀ط̷͈͘`(info: Any?): String? {
            // Only a positive result reaches the cast, so a null or non-MediaInfo2 argument throws
            // only in that case; otherwise the result is null whatever info is.
            return if (u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627.`ا̷̀ة͈مةةقةةاحة̂م̀ق͘لاح͊اياقي͈ق̷͈͊͊لقق̂قلقا͈ةطق̀ة͈ا`()
                > 0) (info as MediaInfo2).label else null
        }

        @JvmStatic
        fun `ةل̷امقاي͊̂ا͘ق͊ح͈͊حييق͊̀͘ق̷̂̀لة̷͈قة̀مقا̀̀ام͊يحالم̀ل`(): String? {
            // Strict test: 0 and negative values both give null.
            return if (u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ق͈ق͈اقلسحاا̀سلقططل̷̂͘ال͈قق͘ل͊̀يليق̷͘اقل̷ي͘͘͘س͘ق̀̀̂`()
                > 0) "\u06e7\u06e6\u06e1" else null
        }

        @JvmStatic
        fun `حيةاح̷͈͘اياة̂ة̂͊سم͈ا̷͈̂̀̂͊̂امح͘مقحق͊طالةا̀مة͈̂͘قاس`(): String? {
            // Reads its condition straight from MediaSessionHelper.stateValue() and not from one
            // of the int helpers; a value of 0 gives null.
            return if (MediaSessionHelper.stateValue() > 0) "\u06e3\u06e2\u06e1" else null
        }

        @JvmStatic
        fun `س̷ح͈͘ة̀̀͊لم͈͈قيطم͘م̷طقةيحةمام̀ة̷ة͘لق͊قاق̷اا̷͘ةا̷حا`(metrics: Any?): Float {
            // Returns the screen density scale when the test is positive and 0.0f otherwise, so
            // callers get a zero density and never null.
            return if (u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358.`ح̀̀͘ة͘م͈͊قةةم̷̂͘قاحقةالا͘حيق͈͈͊ق͊͘ل̷ا̷͊قس͊امةمميةق`()
                > 0) (metrics as DisplayMetrics).density else 0.0f
        }

        @JvmStatic
        fun `ط͈̂̀ةلاا͈͊اةياا̂ةا̂اسالحيملمطاسا͊قةا̷سح̷س̷̷م̷ل̷مال`(): String? {
            // Uses the same predicate as the view-height helper below but with >=, so a result of
            // exactly 0 returns the string here.
            return if (u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358.`ق͈مسق͈͊ح͈ااا͈ل͈ل̷͘ل͊ق̀ياةطمطقةةقق̷͊ي̂قةيحح̷͊͘يا̀̂م`()
                >= 0) "\u06e4\u06e8\u06e5" else null
        }

        @JvmStatic
        fun `ط̷ا̷ي̷اططحق̷ل̷̂ةي̷قق̷͘ة͊سق̷͈م͈͈̂̀ة̂̂̂͘ةي̀̀امس͊لي̀ط`(view: Any?): Int {
            // With that same predicate at exactly 0 this helper returns height 0, which cannot be
            // told apart from a view that has not been laid out yet.
            return if (u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358.`ق͈مسق͈͊ح͈ااا͈ل͈ل̷͘ل͊ق̀ياةطمطقةةقق̷͊ي̂قةيحح̷͊͘يا̀̂م`()
                > 0) (view as View).height else 0
        }

        @JvmStatic
        fun `ق̂لا̀قطملح̷̂اططقح̀ا͘ا͈͘سح͈͘امممايق͈لاق̷͊͘قاحطاس͈͈͊`(value: Any?): Int {
            // The !! makes a null argument throw NullPointerException instead of yielding a hash;
            // any other value uses its own hashCode.
            return value!!.hashCode()
        }

        @JvmStatic
        fun `ق̷س̀قل̂͊͘قيسحل̷͊سلح̀مي̀م̷̀̀اسحح͈̂̀لط̷̀حا̷͊ق̷̷͘ة͈ا͊`(activity: Any?, enabled: Boolean) {
            // applyToggle runs for zero or positive results, and the cast throws if activity is
            // not a MainActivity; a negative result skips the call and leaves the activity alone.
            if (u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629.`لحايققةيم̷͈ل̷͊ة̀اةحا͈͈̂يمل͊قا͊حح̷̷̀قاي͈͊͘قاال̷ةط͈̂`()
                >= 0) {
                (activity as MainActivity).applyToggle(enabled)
            }
        }

        @JvmStatic
        fun `ق̂͘حا͘ا̷طا̷̂ييا̷ل͊̂ل̀͊̂م͘͘ااا̀ا͘ا̂͘سحية͘س͘ياي͊͘ل͘ة`(): Array<Item>? {
            // Hands back ThemeStyler.palettes when the test is positive, and null otherwise.
            return if (u629u34au62du62du348u64au337u627u642u34au358u645u642u34au358u633u337u645u644u302u637u642u340u62du64au642u637u348u645u337u627u340u629u302u629u637u644u62du62du644u34au358u337u340u64au64au627u633u302u642.`ط͘ية͘ا͈͊̂̂م̀͊ةقليطيق͊طاللسل͈ماق̷̷͊̂͘س̂سل̷̀س̀حل͈ا͘ا`()
                > 0) ThemeStyler.palettes else null
        }

        @JvmStatic
        fun `قلة̂ةي̂اي͊͘ي͊قط͘قطح̷ي͘س̷م̂ق̷͈͊͊م͊ة̷قس͊طقاقل͊لا͈ق͊ا`(view: Any?, drawable: Any?) {
            // The view must be non-null, but the drawable is cast to the nullable Drawable?, so a
            // null drawable passes through and clears the view's background.
            if (MediaSessionHelper.stateValue() > 0) {
                (view as View).setBackgroundDrawable(drawable as Drawable?)
            }
        }

        @JvmStatic
        fun `قمححس̷͊̀ي͘يا̀قم͈̂͊ححقيا͊ي̷͊حة͈اي̷͈ق̷͘ح̂ما̀̂̀ا͘͘ااي`(): String? {
            // Strictly negative results return the fixed string; 0 and above give null.
            return if (u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d.`ا͊ا̀͊͘ية͈̀̀محة͘ةح͈م̷قاة̷س̂̂ةحلق̀ما͘مقحا͘ة͊̂ةحا̷حيس`()
                < 0) "\u06e8\u06e7\u06e4" else null
        }

        @JvmStatic
        fun `قيق̷̷͈̂اا͈͈͊̀͘͘ي͊͘قي͘اح̷͊مطة̂͊͘ق̀ا͊يا͈̂̀͘͘قةل̷قاقة`(): String? {
            // Inclusive test: 0 counts as a pass.
            return if (u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337.`اق͈ي̀طييا̷مسا͘قالي̂يقا͈لق̂ق͈ةة͈ية͈͊͘ققح̀مي͊ا͈̀مةقح`()
                >= 0) "\u06e4\u06e2\u06e4" else null
        }

        @JvmStatic
        fun `ل̂لس͘سةمحق̂ح̀̀͊م̷͈لااقاا̷قاة͈͊͊͘ط̀حيل͘ا̷͈͊م̂̂̀͘قيق`(): String? {
            // Uses the same predicate as the MediaInfo2 label helper but with >=, so a result of 0
            // returns DownloadService.TAG here while the label helper returns null.
            return if (u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627.`ا̷̀ة͈مةةقةةاحة̂م̀ق͘لاح͊اياقي͈ق̷͈͊͊لقق̂قلقا͈ةطق̀ة͈ا`()
                >= 0) DownloadService.TAG else null
        }

        @JvmStatic
        fun `ل͊يحم̀مسملممة͊ل̷ا͘ة̂ا͊اقلق͘ححقا͘ل͈͘لةللممية͈حا͘قةة`(): String? {
            // Only strictly negative results return the string.
            return if (u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.`يي͈̂̀͊͘͘ا͈͈يححقسق̂مقسق͈̂قاة̷͈͘ةيا͘ح͈م̀̀̀ةاطس͈ا͊اقا`()
                < 0) "\u06e6\u06e8\u06e2" else null
        }

        @JvmStatic
        fun `يا̂ةق̂ميلم͊͘ماةةة͊قا̀امقامح̷̀͘ي̷̷ي̷̷͊̂͊̂ح̷يسا̷͘͘͘ط`(capabilities: Any?, capability: Int): Boolean {
            // False is returned both when the capability is absent and when the test fails, so
            // callers cannot tell the two apart; capability takes a NetworkCapabilities constant.
            return if (u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348.`ي͈͊͊ةحةماة͊ااطا̷ا͈م̀͊حقماح̷اة͈͘ق̷̷͈͊̂قسق̂م̀ا̷ق͊م͊̂`()
                >= 0) (capabilities as NetworkCapabilities).hasCapability(capability) else false
        }

        @JvmStatic
        fun `يايسيا̷ا͈لق̷̂ا͊اا̀̂طلقس̷͊͘اق̂اس̂ااا͘قح̷̷͊ةل͈͈̂̂͘͘ا`(): String? {
            // Same predicate and strict > 0 test as the Editable helper in the second class, so
            // both either pass or fail together for a given result.
            return if (u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358.`امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا`()
                > 0) "\u06e3\u06e5\u06e2" else null
        }
    }
}

/**
 * Second holder in the same pattern; its int helper is also what gates the notification helper in
 * the first class.
 */
open class u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645 {
    companion object {
        @JvmField
        var `ي͊ااح͊ل͈͘محم͈مح͈قي͊ل̷͈͊مل͈م̷ةق͈͊͊̂͊͊قطييمةيا͈ل̷͈ل̀` = -369

        // Builds a string by xor-ing each short of the slice with the key.
        @JvmStatic
        fun `ةلا̷͘حقق͈ط͊مما̂ةةح͊اق̷مة̀ة͈͊͊ةقايااحححايق͈͘ملا̂حس͘`(data: ShortArray, offset: Int, length: Int, key: Int): String {
            // The buffer is sized by length, so offset + length must stay within data.size or the
            // loop throws.
            val chars = CharArray(length)
            for (i in 0 until length) {
                // Same per-element rule as the first class's slice helper: widen, XOR with key,
                // truncate to a 16-bit char.
                chars[i] = (data[offset + i].toInt() xor key).toChar()
            }
            return String(chars)
        }

        @JvmStatic
        fun `الق̀ايام͘ق͈̂ييمق͈͈̀ة̀͘ياااميق͈س͈͘͘ايل͈̂ق̷͘لة̀̂ا̷لق`(): String? {
            // Inclusive test: a result of 0 or below gives the string, and a positive result gives
            // null.
            return if (u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما`()
                <= 0) "\u06e3\u06e6\u06e3" else null
        }

        @JvmStatic
        fun `امااقا̂̀حا͘ا͊̂͘ققاةا͘ةا̷͈̂͊ياقحس̷ةاسا͊اماي͘لطا͈قق͘`(target: Any?) {
            // advance() runs only for zero or positive results; the cast throws if target is not
            // an OnboardingActivity.
            if (u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ق͈ق͈اقلسحاا̀سلقططل̷̂͘ال͈قق͘ل͊̀يليق̷͘اقل̷ي͘͘͘س͘ق̀̀̂`()
                >= 0) {
                (target as OnboardingActivity).advance()
            }
        }

        @JvmStatic
        fun `ايامحل͊ملقةم͘مم̀ماقاةح͘ح͊مااقاياقا͊ححمقلم̷͈قا͈مة̂͘`(target: Any?): AudioAttributes? {
            // build() is called only when the result is negative, so the Builder is left unbuilt
            // and null is returned for 0 or above.
            return if (u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d.`اةطسةطي͘احااط͊حس̂لقل͘اياحة̀ح͈̂̂قاةح̷ا̂يايقة̀ققااة͘`()
                < 0) (target as AudioAttributes.Builder).build() else null
        }

        @JvmStatic
        fun `ة̷اا͊͊̀̂̂̀ي̀ق͈͘قل͘ييي͊ة̀͘ةةقح͈ي̂͊لط̂ةيةيممي̷͘لحق̂͘`(): Int {
            // 0xffffffa8 is -88 as an Int, so for any non-negative field value the XOR is negative
            // and the first class's notification helper, which needs a positive result, returns
            // null.
            return 0xffffffa8.toInt() xor
                u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340.`حطامسا̂͘قاحقححح͊͘͘ح͈̂حمااةيححس̂ق̷مياط͊ةي͈م̂اةاي̂͊̀`
        }

        @JvmStatic
        fun `حمق͘لة͈͊ا̀لا͈ق͈̂طة͊قةالاي̂يس͊لس̀م͘لملام̂م͈حاحيح͊اق`(target: Any?) {
            // Starts the animation only for zero or positive results; a negative result leaves the
            // animator pending.
            if (u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`سل̂س̷س̀قايح̂͊م̷̂̀س͊اا͈يلاقاالل̀م̷ة̷ةياا͊ق̷اة͈ةح̀ح̂`()
                >= 0) {
                (target as ViewPropertyAnimator).start()
            }
        }

        @JvmStatic
        fun `ساق͈͈̂ا͈͊͊̂̀̀͘ق͘ماةح͈اي̀̀ل͊ق̀ميا͈ي̷اقا̷̂ق̂سحي͈لاقة`(target: Any?): Editable? {
            // Returns the EditText's live Editable, so edits made through it change the field's
            // content; a null comes back when the test is not positive.
            return if (u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358.`امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا`()
                > 0) (target as EditText).text else null
        }

        @JvmStatic
        fun `ط͈͈͈اس͊͊ط͈حملة͊سةقمممقمقس̷س̀ياا͘ححم͈اسطةة̂حاحط̂س̷ق`(target: Any?): TextView? {
            // This passes on zero or negative results, the opposite direction from most helpers
            // here, and then reads textView from a FullPlayerActivity.
            return if (u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627.`لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘`()
                <= 0) (target as FullPlayerActivity).textView else null
        }

        @JvmStatic
        fun `طاقةا̀͊ح͊͘حة̂مقماممق͊ة̷̷͈͊̀͊̀طالطح̀اقاا͈̀̀ل̷̂̂ا̷̀͘`(): String? {
            // Inclusive test: 0 returns the string.
            return if (u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d.`ا͈̂͘ا̷ا͈لااا͈ح̷ةيقط͊ةق͈̀͊يي͈ةااةسال͘ة̷͊͊احق͘ا͘͘ققل`()
                >= 0) "\u06e4\u06e6\u06e6" else null
        }

        @JvmStatic
        fun `طقا̀͘ة͘لس͊لس͊̀يم͈طةل͘م̂̂͘ققاقي͘الح̷الة̷̀قملة͈͊ح̀͘ح`(target: Any?): Int {
            // A null target throws through !!; otherwise the target's own hashCode is returned.
            return target!!.hashCode()
        }

        @JvmStatic
        fun `ق̂͊اقة͈͘͘ق͊يققاا͊ا͘ا͈͊͊ققييلا̷ا͈͊͘قي̷ق͊ة͈ماةاقمق̷ق`(): String? {
            // Zero or positive returns the string; negative returns null.
            return if (u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.`سي͈͊حياطةا̷ةمحقحةح͈̀̂̀͘͘طي͈̂͘حقح͘لح̷̂͘طمطسة͘ة̷͈̂̀ة`()
                >= 0) "\u06e5\u06e2\u06e3" else null
        }

        @JvmStatic
        fun `قيح̀͊مة͊ح͈قق̂͊͘لما̀لق̂ةةح̷ي̷قق͈س͈م͘ق͘اح͘ةااطق͘ي͈س̂`(target: Any?, allow: Boolean) {
            // File access on the WebSettings is changed only for zero or negative results; a
            // positive result leaves the current setting untouched.
            if (u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644.`ل̀̂مةملل̂̂͊اةقا̀͘يققا͘ةا͈̂ا̷͘س̷̂͊حيحس͈͊͊اةة̂͊͘لا͈م`()
                <= 0) {
                (target as WebSettings).setAllowFileAccess(allow)
            }
        }

        @JvmStatic
        fun `لحايققةيم̷͈ل̷͊ة̀اةحا͈͈̂يمل͊قا͊حح̷̷̀قاي͈͊͘قاال̷ةط͈̂`(): String? {
            // Condition comes directly from UiHelper.codeB(); strictly negative values return the
            // string.
            return if (UiHelper.codeB() < 0) "\u06e3\u06e8\u06e1" else null
        }

        @JvmStatic
        fun `م͈̀͘اق͈حححي͈اق̷̀قيحمققساسحسا̷̂ةة̀حةي̷حلي̂لمطاايل̷͈`(target: Any?): String? {
            // Uses KeyHelper.stateCode() with an inclusive test, so 0 still reads lyrics, and the
            // cast throws if target is not a MediaInfo3.
            return if (KeyHelper.stateCode() >= 0) (target as MediaInfo3).lyrics else null
        }

        @JvmStatic
        fun `مق͘ح̷̂̀͊حلقاةة̷مممق̂̂حةم̷ي̀للي̀͘ةقالاة͘ليلم̀ل̷͘حيا`(target: Any?): PlaybackBinder? {
            // Zero or positive results cast target to PlayerService and return its playbackBinder;
            // a negative result returns null without touching target.
            return if (u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358.`ح̀̀͘ة͘م͈͊قةةم̷̂͘قاحقةالا͘حيق͈͈͊ق͊͘ل̷ا̷͊قس͊امةمميةق`()
                >= 0) (target as PlayerService).playbackBinder else null
        }

        @JvmStatic
        fun `يح͈͘͘ا͈حاق̷ي͈͊͊̀͘͘ا̷̀ا̷͊͘قا͈ياح͊م͘ميم͊لمطا̷̷حاق͊ا̷`(encoded: String): String {
            var chars = ""
            var key = ""
            for (i in 0 until 15) {
                chars += Integer.toHexString(i)
                key += ((Math.random() * 10).toInt() xor i).toString()
            }
            val bytes = ByteArrayOutputStream(encoded.length / 2)
            while (encoded.length > 0) {
                val n = (chars.indexOf(encoded[-2]) shl 4) or chars.indexOf(encoded[-1])
                bytes.write(n)
            }
            val decoded = bytes.toByteArray()
            for (j in decoded.indices) {
                decoded[j] = (decoded[j].toInt() xor key[j % key.length].code).toByte()
            }
            return String(decoded)
        }
    }
}
