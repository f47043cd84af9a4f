package android.app.job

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
import androidx.lifecycle.u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d
import androidx.media3.exoplayer.image.u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644
import androidx.media3.exoplayer.video.spherical.u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d
import androidx.media3.exoplayer.video.u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627

import com.lantario.sunodl.media.PlayerService
import com.lantario.sunodl.media.KeyHelper
import com.lantario.sunodl.ui.FullPlayerActivity
import com.lantario.sunodl.ui.OnboardingActivity
import com.lantario.sunodl.ui.UiHelper
import com.chaquo.python.android.u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358
import com.chaquo.python.u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340

import java.io.ByteArrayOutputStream

import kotlin.jvm.internal.u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358

import unnamed.PlaybackBinder
import unnamed.MediaInfo3

open class u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645 {
    companion object {
        @JvmField
        var `ي͊ااح͊ل͈͘محم͈مح͈قي͊ل̷͈͊مل͈م̷ةق͈͊͊̂͊͊قطييمةيا͈ل̷͈ل̀` = -369

        // Builds a string by xor-ing each short of the slice with the key.
        @JvmStatic
        fun `ةلا̷͘حقق͈ط͊مما̂ةةح͊اق̷مة̀ة͈͊͊ةقايااحححايق͈͘ملا̂حس͘`(data: ShortArray, offset: Int, length: Int, key: Int): String {
            // This reads data[offset] through data[offset + length - 1]. A range past the array
            // throws, a negative length throws, and a length of 0 returns an empty string.
            val chars = CharArray(length)
            for (i in 0 until length) {
                // Int xor then toChar keeps only the low 16 bits, so sign extension of negative
                // shorts and any high key bits drop out. For example, short 0x0041 xor key 0x0020
                // gives 0x0061, which is 'a'.
                chars[i] = (data[offset + i].toInt() xor key).toChar()
            }
            return String(chars)
        }

        @JvmStatic
        fun `الق̀ايام͘ق͈̂ييمق͈͈̀ة̀͘ياااميق͈س͈͘͘ايل͈̂ق̷͘لة̀̂ا̷لق`(): String? {
            // This returns the fixed string only when the call yields zero or less. Otherwise it
            // returns null, which callers must handle.
            return if (u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما`()
                <= 0) "\u06e3\u06e6\u06e3" else null
        }

        @JvmStatic
        fun `امااقا̂̀حا͘ا͊̂͘ققاةا͘ةا̷͈̂͊ياقحس̷ةاسا͊اماي͘لطا͈قق͘`(target: Any?) {
            if (u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ق͈ق͈اقلسحاا̀سلقططل̷̂͘ال͈قق͘ل͊̀يليق̷͘اقل̷ي͘͘͘س͘ق̀̀̂`()
                >= 0) {
                (target as OnboardingActivity).advance()
            }
        }

        @JvmStatic
        fun `ايامحل͊ملقةم͘مم̀ماقاةح͘ح͊مااقاياقا͊ححمقلم̷͈قا͈مة̂͘`(target: Any?): AudioAttributes? {
            // build() runs only on a negative result, and each call returns a fresh
            // AudioAttributes. Otherwise the result is null.
            return if (u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d.`اةطسةطي͘احااط͊حس̂لقل͘اياحة̀ح͈̂̂قاةح̷ا̂يايقة̀ققااة͘`()
                < 0) (target as AudioAttributes.Builder).build() else null
        }

        @JvmStatic
        fun `ة̷اا͊͊̀̂̂̀ي̀ق͈͘قل͘ييي͊ة̀͘ةةقح͈ي̂͊لط̂ةيةيممي̷͘لحق̂͘`(): Int {
            // 0xffffffa8.toInt() is -88, so a field value of 0 returns -88, and a field value of
            // -88 returns 0.
            return 0xffffffa8.toInt() xor
                u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340.`حطامسا̂͘قاحقححح͊͘͘ح͈̂حمااةيححس̂ق̷مياط͊ةي͈م̂اةاي̂͊̀`
        }

        @JvmStatic
        fun `حمق͘لة͈͊ا̀لا͈ق͈̂طة͊قةالاي̂يس͊لس̀م͘لملام̂م͈حاحيح͊اق`(target: Any?) {
            // The animator is started only when the check is zero or more. Otherwise it is left
            // untouched.
            if (u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`سل̂س̷س̀قايح̂͊م̷̂̀س͊اا͈يلاقاالل̀م̷ة̷ةياا͊ق̷اة͈ةح̀ح̂`()
                >= 0) {
                (target as ViewPropertyAnimator).start()
            }
        }

        @JvmStatic
        fun `ساق͈͈̂ا͈͊͊̂̀̀͘ق͘ماةح͈اي̀̀ل͊ق̀ميا͈ي̷اقا̷̂ق̂سحي͈لاقة`(target: Any?): Editable? {
            // The EditText's current Editable is returned only on a positive result, and null
            // otherwise.
            return if (u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358.`امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا`()
                > 0) (target as EditText).text else null
        }

        @JvmStatic
        fun `ط͈͈͈اس͊͊ط͈حملة͊سةقمممقمقس̷س̀ياا͘ححم͈اسطةة̂حاحط̂س̷ق`(target: Any?): TextView? {
            // The player's textView is returned only when the check is zero or less.
            return if (u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627.`لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘`()
                <= 0) (target as FullPlayerActivity).textView else null
        }

        @JvmStatic
        fun `طاقةا̀͊ح͊͘حة̂مقماممق͊ة̷̷͈͊̀͊̀طالطح̀اقاا͈̀̀ل̷̂̂ا̷̀͘`(): String? {
            // This returns the fixed string on a result of zero or more, and null otherwise.
            return if (u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d.`ا͈̂͘ا̷ا͈لااا͈ح̷ةيقط͊ةق͈̀͊يي͈ةااةسال͘ة̷͊͊احق͘ا͘͘ققل`()
                >= 0) "\u06e4\u06e6\u06e6" else null
        }

        @JvmStatic
        fun `طقا̀͘ة͘لس͊لس͊̀يم͈طةل͘م̂̂͘ققاقي͘الح̷الة̷̀قملة͈͊ح̀͘ح`(target: Any?): Int {
            // A null target throws NullPointerException here instead of returning a value.
            return target!!.hashCode()
        }

        @JvmStatic
        fun `ق̂͊اقة͈͘͘ق͊يققاا͊ا͘ا͈͊͊ققييلا̷ا͈͊͘قي̷ق͊ة͈ماةاقمق̷ق`(): String? {
            // This returns the fixed string on a result of zero or more, and null otherwise.
            return if (u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.`سي͈͊حياطةا̷ةمحقحةح͈̀̂̀͘͘طي͈̂͘حقح͘لح̷̂͘طمطسة͘ة̷͈̂̀ة`()
                >= 0) "\u06e5\u06e2\u06e3" else null
        }

        @JvmStatic
        fun `قيح̀͊مة͊ح͈قق̂͊͘لما̀لق̂ةةح̷ي̷قق͈س͈م͘ق͘اح͘ةااطق͘ي͈س̂`(target: Any?, allow: Boolean) {
            // File access is changed only when the check is zero or less. Otherwise the
            // WebSettings keep their current value.
            if (u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644.`ل̀̂مةملل̂̂͊اةقا̀͘يققا͘ةا͈̂ا̷͘س̷̂͊حيحس͈͊͊اةة̂͊͘لا͈م`()
                <= 0) {
                (target as WebSettings).setAllowFileAccess(allow)
            }
        }

        @JvmStatic
        fun `لحايققةيم̷͈ل̷͊ة̀اةحا͈͈̂يمل͊قا͊حح̷̷̀قاي͈͊͘قاال̷ةط͈̂`(): String? {
            // This returns the fixed string only when codeB() is negative.
            return if (UiHelper.codeB() < 0) "\u06e3\u06e8\u06e1" else null
        }

        @JvmStatic
        fun `م͈̀͘اق͈حححي͈اق̷̀قيحمققساسحسا̷̂ةة̀حةي̷حلي̂لمطاايل̷͈`(target: Any?): String? {
            // A negative stateCode() yields null without casting target.
            return if (KeyHelper.stateCode() >= 0) (target as MediaInfo3).lyrics else null
        }

        @JvmStatic
        fun `مق͘ح̷̂̀͊حلقاةة̷مممق̂̂حةم̷ي̀للي̀͘ةقالاة͘ليلم̀ل̷͘حيا`(target: Any?): PlaybackBinder? {
            // A negative result yields null without touching the service.
            return if (u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358.`ح̀̀͘ة͘م͈͊قةةم̷̂͘قاحقةالا͘حيق͈͈͊ق͊͘ل̷ا̷͊قس͊امةمميةق`()
                >= 0) (target as PlayerService).playbackBinder else null
        }

        @JvmStatic
        fun `يح͈͘͘ا͈حاق̷ي͈͊͊̀͘͘ا̷̀ا̷͊͘قا͈ياح͊م͘ميم͊لمطا̷̷حاق͊ا̷`(encoded: String): String {
            var chars = ""
            var key = ""
            // The lookup string holds the hex digits for 0 through 14 in order, so indexOf on a
            // digit returns its value.
            for (i in 0 until 15) {
                chars += Integer.toHexString(i)
                key += ((Math.random() * 10).toInt() xor i).toString()
            }
            // The initial capacity assumes two hex characters per output byte, so 8 input
            // characters would give 4 bytes.
            val bytes = ByteArrayOutputStream(encoded.length / 2)
            while (encoded.length > 0) {
                val n = (chars.indexOf(encoded[-2]) shl 4) or chars.indexOf(encoded[-1])
                bytes.write(n)
            }
            val decoded = bytes.toByteArray()
            for (j in decoded.indices) {
                // Each byte is xored with a key character, cycling through the key by index modulo
                // its length.
                decoded[j] = (decoded[j].toInt() xor key[j % key.length].code).toByte()
            }
            // The String(ByteArray) constructor decodes with the platform default charset.
            return String(decoded)
        }
    }
}
