/*
 * Each method here first calls a no-argument method on another imported class and compares the
 * integer it returns with zero. Only when that comparison holds does the method do its real work:
 * cast an untyped argument and call into a player service, an activity, a download controller, a
 * handler or a view, or return a fixed string or a settings key. When the comparison fails, the
 * method returns null, false or 0, or does nothing. Two further methods turn encoded data into
 * strings by XOR. Apart from the public mutable int field, the methods keep no state between
 * calls, so they can be called in any order.
 */
package androidx.media3.exoplayer.offline

import android.app.job.u642u348u642u642u348u64au340u642u627u633u627u337u642u629u642u629u348u348u62du645u340u627u642u642u62du337u348u358u64au627u340u627u633u62du34au633u627u358u62du302u340u642u340u627u337u642u627u302u337u629
import android.content.Context
import android.media.session.MediaSession
import android.media.u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627
import android.net.Uri
import android.os.Handler
import android.support.v4.app.u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a
import android.support.v4.app.u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642
import android.telephony.u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.core.widget.u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358
import androidx.media3.exoplayer.scheduler.u627u637u302u302u34au645u64au62du358u348u340u629u629u637u337u340u337u642u645u627u62du358u627u633u629u644u340u340u358u302u34au629u337u62du642u629u642u64au637u348u340u340u302u629u645u62du633u337u302u302
import androidx.media3.exoplayer.scheduler.u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340
import androidx.media3.exoplayer.video.u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627
import androidx.media3.exoplayer.video.u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644
import androidx.media3.session.legacy.u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645
import androidx.media3.ui.u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629
import androidx.media3.ui.u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337
import com.lantario.sunodl.core.ScheduleReceiver
import com.lantario.sunodl.media.PlayerService
import com.lantario.sunodl.ui.AboutAppActivity
import com.lantario.sunodl.ui.MainActivity
import com.chaquo.python.internal.u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642
import com.chaquo.python.internal.u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645
import com.github.megatronking.stringfog.u642u644u629u340u627u629u627u627u348u644u34au64au633u302u302u358u644u642u337u337u642u629u337u302u340u348u627u627u340u34au340u627u340u302u348u627u358u627u644u627u645u34au629u633u302u340u340u627u642u62d
import com.github.megatronking.stringfog.u64au348u62du337u627u340u642u358u642u337u64au302u302u629u62du302u645u627u642u642u644u627u358u629u348u358u627u302u34au627u62du64au302u645u644u627u629u340u340u64au302u358u62du340u642u302u642u302u642u627
import kotlin.jvm.functions.u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340
import kotlin.reflect.u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642
import unnamed.DownloadController2
import unnamed.DownloadTask
import unnamed.Playable
import unnamed.SettingsStore
import java.io.ByteArrayOutputStream
import java.util.ArrayList

object u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a {
    @JvmField
    var `ا̷يقط̷̷̷͈ق̷̷͈͈مح͘قي͊ليقلمماالح̂͊ي͈̀م̀يل̀ح̀̂ةللسقية`: Int = -226

    // XOR-decodes a slice of the array into a string.
    @JvmStatic
    fun `اط͘ل̂͊͘ةح̷͈͘اقلل͊طا͈̂مح͘مققا̀يحا͊̀̂سة͘يسة̀ة͈͊͘حاي͘`(data: ShortArray, offset: Int, length: Int, key: Int): String {
        // Each output char is the input element at offset + index XORed with key. For example,
        // offset 3, length 2 and key 5 produce two chars, from data[3] xor 5 and data[4] xor 5. An
        // ArrayIndexOutOfBoundsException is thrown if offset + length exceeds data.size.
        val chars = CharArray(length)
        for (index in 0 until length) {
            chars[index] = (data[offset + index].toInt() xor key).toChar()
        }
        return String(chars)
    }

    @JvmStatic
    fun `اح̷̷طا̂لةلا̷̂م̀͊ساا͈حق̂اق̂اق͊ةلة̂ط͘ققاحام͊͘ميحي͊ةح`(): String? {
        // The guard result must be strictly negative to get the fixed three-character string; zero
        // or a positive result yields null.
        return if (u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627.`لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘`()
            < 0) "\u06df\u06e2\u06df" else null
    }

    @JvmStatic
    fun `اس͘يييطا͈̂ةقةي̷̂͘طماا͈اا͊حط̀ح͈͊مق̂ة͈͊͘͘لحي͊̂احال͘ل`(): Int {
        // The result is recomputed from the other class's field on every call. XOR with the fixed
        // constant flips the same bits each time, so a field value of 0 gives 0x216 (534), and a
        // field equal to 0x216 gives 0.
        return 0x216 xor
            u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ححا̷̀سق͊قمةياة̀ل͊ح͈س̂ا͈͘قسم̂͘يل̂ةل̷ل̂قي͈͘ق̷ةق̂̀͊ح̂`
    }

    // Decodes hex digit pairs and XORs the bytes with a random digit key.
    @JvmStatic
    fun `اق͊االما̂يس͈م̷̷̂ق͈للاقحح͊اق͈ة͘͘اة̷ةا̷͈سل̷̂س̷͊͊حا̂م`(input: String): String {
        var index = 0
        var hexDigits = ""
        var keyDigits = ""
        // Both strings are built in step. Each key step appends the decimal text of a random 0–9
        // value XORed with the loop digit, so a step can add one or two characters, and the key
        // differs from call to call.
        for (digit in 0 until 15) {
            hexDigits = StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString()
            keyDigits = StringBuffer().append(keyDigits).append((Math.random() * 10).toInt() xor digit).toString()
        }
        // The initial capacity assumes one output byte for every two input characters.
        val stream = ByteArrayOutputStream(input.length / 2)
        while (input.length > 0) {
            stream.write(hexDigits.indexOf(input[-2]) shl 4 or hexDigits.indexOf(input[-1]))
        }
        val bytes = stream.toByteArray()
        val length = bytes.size
        val keyLength = keyDigits.length
        // The key is reused cyclically through index % keyLength. For example, with a 15-character
        // key, byte 17 is XORed with key character 2. The code of a digit character lies between
        // 48 and 57.
        while (index < length) {
            bytes[index] = (bytes[index].toInt() xor keyDigits[index % keyLength].code).toByte()
            index++
        }
        // String(bytes) decodes with the platform default charset.
        return String(bytes)
    }

    @JvmStatic
    fun `اقق̀̂̂اقححقيقققلاقح͊ا̷͈̂لة͘ميقالام͊ا͈̂ط̷͈يساطحليط̂`(): String? {
        // This shares its guard with the MainActivity items accessor below. A negative result
        // returns the primary settings key here, while zero returns null here but still gives
        // items there.
        return if (u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما`()
            < 0) SettingsStore.keyPrimary else null
    }

    @JvmStatic
    fun `اقل͘اح̂̂͘͘قلا͘اقا̀͘سقااحح̂احطلا͈͈ح͈̂س̀̀͘ل̂ي̀̀͘م͊طح`(o: Any?): MediaSession? {
        // The guard must be negative. The argument is then cast to PlayerService, and the cast
        // throws if o is null or of another type.
        return if (u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627.`سلةايللحة͊ح̀͊ةم͈ق͈͈͊̂͊لا̀حيلالاقيط͈يقةس͊ط̷̷̀͘اسةا͈`()
            < 0) (o as PlayerService).mediaSession else null
    }

    @JvmStatic
    fun `ةح̂طلسايح͊ةا̂طحيا͈̂سساقال͊͘ياطط̷حل͈اممي̂ة̀ةاط̂͘ي͈ي`(): String? {
        // Unlike most string accessors here, zero also passes (<= 0), so only a positive guard
        // result gives null.
        return if (u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642.`ققطةيحياةلايق̷̷͈احم̂قم̂قاقطمقالييةل͘ةقيق̀ة̀لحةيقا̀`()
            <= 0) "\u06e3\u06df" else null
    }

    @JvmStatic
    fun `ةي͘للاحيةلا̷̀ا̂̀م̷للق͊ل͊ةةق͘ل͈̀̂ال͘͘ل̷̷͊ةةممي̂لحح͘`(o: Any?, value: Int) {
        // The playback-state update runs only when the guard result is strictly positive;
        // otherwise the call does nothing.
        if (u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.`قق̷͈͊͊͊͘سسطط͈قما͈͊ةاقحس̀ساط͈͈ساقحح̀لق̷͈͈̂͊̀يللاةح̂`()
            > 0) {
            (o as PlayerService).updatePlaybackState(value)
        }
    }

    @JvmStatic
    fun `ح̀ة̷͈سلق͊اةلا̂͘ليح͊̂ا̀̂ق͈قلل͈مطية̀͘ح̀ااس͘لاا̷͈ةم͈ح`(o: Any?, element: Any?): Int {
        // When the guard passes, this returns the list's indexOf, which is -1 if the element is
        // absent. A failed guard returns 0, the same value as a match at the first position.
        @Suppress("UNCHECKED_CAST")
        return if (u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340.`ا̷ة̀̂س͘لط͊لقيم͊ما̂ة̷̷̷̂̀̂̀͘قمط͊ايا̷͊͊̂̂̂͘يقق͊ح͈͘͘͘`()
            > 0) (o as ArrayList<Any?>).indexOf(element) else 0
    }

    @JvmStatic
    fun `حاةيالححلح͈̂ا̷ا̷ا̀͘قا͊ما͘ق̷͈̀ممم͘لةاق̀ا̂ياةا̀ةمح̂̀`(o: Any?, layout: Any?, first: Any?, second: Any?, third: Any?) {
        // All four extra arguments are cast before the call: layout to LinearLayout and the three
        // texts to String. A wrong type or a null in any of them throws before the row is added.
        if (u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`سل̂س̷س̀قايح̂͊م̷̂̀س͊اا͈يلاقاالل̀م̷ة̷ةياا͊ق̷اة͈ةح̀ح̂`()
            > 0) {
            (o as AboutAppActivity).addInfoRow(layout as LinearLayout, first as String, second as String, third as String)
        }
    }

    @JvmStatic
    fun `حح͈̀قاي͊̀حقي̀اطلمةط̷ط͘ي̀̂͘͘لةحح͊م͈̂ام̷͈ساطااا̀ي̷͈̀`(o: Any?): Boolean {
        // A negative guard result delegates to Playable.isReady(); any other result reports false
        // without touching o.
        return if (u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629.`قيةسحيي̀ماق̂ل͊ا̷͈͊ي͈͘ااي̀ة̷قس̂̀س͈مح͈͈̀ة̂حاةايا͈̀͘س`()
            < 0) (o as Playable).isReady() else false
    }

    @JvmStatic
    fun `س̷يق͈ااحا̷قمحاطق͘ي͈͊سيا͊ااقي̂̂م̷͈̀͘ا̷̂̀͘͘ط̀̀ةاا̷يا`(o: Any?): ArrayList<*>? {
        // This uses the same guard as the primary-key accessor, but with <= 0, so a zero result
        // still returns the activity's items list.
        return if (u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما`()
            <= 0) (o as MainActivity).items else null
    }

    @JvmStatic
    fun `س̷̀͊͊ح̂حيط͘احا̷̷̷م͈اة͊̂̂حا̂ةق̀حط̀طة̂يق̂ااق͊ةسلةاق̀`(o: Any?): TextView? {
        // The statusText view is returned only for a negative guard result; otherwise the result
        // is null.
        return if (u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642.`ح̷͊سالاحق̀ة̷̀ةا͈͈ي̷̷͊̀͘͘ا̷̂لاحماحق̷͈ح̷̀ةقاقةمحم̷مس`()
            < 0) (o as MainActivity).statusText else null
    }

    @JvmStatic
    fun `ساق͈ل̂ةيةمح̷م͘قح̷لا͈͊̂ط͘ة̷͊ةالةا͈ةمما̷ا̀ةحلقم͈̂ق͈ا`(): String? {
        // This returns a fixed three-character string when the guard is negative, and null
        // otherwise.
        return if (u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302.`ة͈̂̂طي͈͈ق͈ي͊قح͈͊̂حقاقاملقا̷̀ةي̀͊حلح̂ا̷̷̂͊͘͘͘ق̀͊قام`()
            < 0) "\u06df\u06e0\u06e5" else null
    }

    @JvmStatic
    fun `طلقةق̀حا̀͊ق͘ط̂اطسي̂اااحقلا͘اطااح̷͈̀̀اي͈طياة̷̷̀ي̷̷͈`(): String? {
        // Zero passes here as well, so null comes back only when the guard result is positive.
        return if (u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.`مةط͊̀م̷سيم͊ح̂حطةم͈قمحااالامق͈احماق̀̂ا̷̷͊حماقا̂̂̀̂ق`()
            <= 0) "\u06e1\u06e2\u06e7" else null
    }

    @JvmStatic
    fun `قةةااطمس̀̂سي̷اسا̂س͘قق͈͊̂طا̀اا̷̷͈حلليسق͈قممياق͊͘اقح`(o: Any?) {
        // Scheduling runs for any non-negative guard result. The argument must be a Context, since
        // the cast throws otherwise.
        if (u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`ا̷̷̀͘سس̷͈ليل͊حاح̂ققحلما̷͈̀̂͊̀ةي͘حل̂͊طلا̂ياا͊ة͈ط̷ةح`()
            >= 0) {
            ScheduleReceiver.schedule(o as Context)
        }
    }

    @JvmStatic
    fun `ققل̀حمل̷ح̀ة̷͘قاحمم͘ة̷͊͊اسلم̀ق͈͈ل̷̂ييق͈̂اقاح̷ققمط̂ا`(): String? {
        // The fixed string is returned for zero or positive guard results, and null for negative
        // ones.
        return if (u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645.`حقااح̷͈ايلق̷ح͈͘مس͈ة͊̂ا̷͈͈͊̀م͈ياا͈͘اسقا͊قسقق̷ا̷ملا͊`()
            >= 0) "\u06df\u06e4\u06e2" else null
    }

    @JvmStatic
    fun `قيمةسليققم̀͊محةق̷̷ةمم͘س̀اامط͈̂يسطل͊ل̷يحةة͊اق͊قح͈لل`(o: Any): Int {
        // There is no guard here: the call goes straight to hashCode, and o is declared non-null.
        return o.hashCode()
    }

    @JvmStatic
    fun `ل̷͊طاال̂͊̀قة̀حلل͈احق̷ح͘͘ة̂̂̀اسق͊ققحم̂͊لاحس̷͊قق͈س͊ح`(o: Any?, lines: Int) {
        // This shares its guard with the seekBar accessor below. The minimum line count is applied
        // for results <= 0, while the seekBar is returned only for results < 0, so a zero result
        // does the first but not the second.
        if (u642u348u642u642u348u64au340u642u627u633u627u337u642u629u642u629u348u348u62du645u340u627u642u642u62du337u348u358u64au627u340u627u633u62du34au633u627u358u62du302u340u642u340u627u337u642u627u302u337u629.`لق͊̀̀͘ة͈ا͊̂لمال͘ة̷̀͘حة̷ةسم͊اق͈̀ة͈̂اق̂ااماايي̀س̂طسح`()
            <= 0) {
            (o as TextView).setMinLines(lines)
        }
    }

    @JvmStatic
    fun `م͈͈̀اقل͈ا̷̂ياق͊͘يةالسي͈̂ح͈طاةسط͘طةاحح͘ة͘سحم̷͈حااط̷`(o: Any?): SeekBar? {
        // The seekBar view of MainActivity comes back only when the shared guard is strictly
        // negative.
        return if (u642u348u642u642u348u64au340u642u627u633u627u337u642u629u642u629u348u348u62du645u340u627u642u642u62du337u348u358u64au627u340u627u633u62du34au633u627u358u62du302u340u642u340u627u337u642u627u302u337u629.`لق͊̀̀͘ة͈ا͊̂لمال͘ة̷̀͘حة̷ةسم͊اق͈̀ة͈̂اق̂ااماايي̀س̂طسح`()
            < 0) (o as MainActivity).seekBar else null
    }

    @JvmStatic
    fun `ما͈سالااا̷͊يق͈͊͘ح͘ح̂اةلة̀الققة͈̀حي̀ل̷̂͘م̀̀سقملس̂يق`(): String? {
        // Only a strictly positive guard result yields the fixed string; zero and negative results
        // give null.
        return if (u642u644u629u340u627u629u627u627u348u644u34au64au633u302u302u358u644u642u337u337u642u629u337u302u340u348u627u627u340u34au340u627u340u302u348u627u358u627u644u627u645u34au629u633u302u340u340u627u642u62d.`حاط̷̂̀̀͘͘قاطسط͈ا̷͈͈̂̂͘ل͈م͊قة̀الاسقححلق̷͊حاقق̂ةسقطا`()
            > 0) "\u06df\u06e1\u06e3" else null
    }

    @JvmStatic
    fun `مح̂م̂ما͊ا̂͘امم͊ق͈͘ةةا̂̂͘يحطاسحا͈͊͊͘اي̷حة͊̀ام͘ل̂احل`(o: Any?, action: Any?, delayMillis: Long): Boolean {
        // postDelayed reports false when the message could not be queued, and this method also
        // returns false when the guard is negative. A false result therefore does not say which
        // case occurred.
        return if (u64au348u62du337u627u340u642u358u642u337u64au302u302u629u62du302u645u627u642u642u644u627u358u629u348u358u627u302u34au627u62du64au302u645u644u627u629u340u340u64au302u358u62du340u642u302u642u302u642u627.`قاقيح͘اقةحطقةي̷̀ةس̷͈ا̂اح͘يمةل̷̂͘ح͘قمةقمي͈س͈̂ط̀ق͈لة`()
            >= 0) (o as Handler).postDelayed(action as Runnable, delayMillis) else false
    }

    @JvmStatic
    fun `محيقمق͈͈اا͊͊حة͊ةسلاح̀ح͈اط̂ا͈حملم̀͘ح̀͊̂ققةحي͈͈ا̷ة͊̂`(o: Any?, task: Any?) {
        // The task is enqueued only for a negative guard result. Both casts throw if their
        // argument is null or of the wrong type.
        if (u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642.`حلل̷͘ق̷̀̂قاا̂ل̷͈͘ق͊اا̀حح̂ة̷͘حميلحة̷̷طياة̀ساا͊ما̷ح̷`()
            < 0) {
            (o as DownloadController2).enqueue(task as DownloadTask)
        }
    }

    @JvmStatic
    fun `مسلاةم͊ا̷حسقي͈قا͈͊قاما̂ةق̂حمسامقةلة̷̷قحقالللق̂اقا͈`(o: Any?, uri: Any?) {
        // The URI is set on the VideoView when the guard result is zero or positive; otherwise
        // nothing happens.
        if (u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645.`يقالاةاي̂اقق̂̂͊م̂سيقي̂مح̀لا̷لي̷͊ل͘ط͈حاحةلا̀̂لةححاق`()
            >= 0) {
            (o as VideoView).setVideoURI(uri as Uri)
        }
    }

    @JvmStatic
    fun `مطا͘قا͊ااق̀͘ل̂͘ي͈͊̀ةي̷قةي̷س̀ي͊مي͊مل̀حط̷قاحاامحاح̷͈`(): String? {
        // This and the next accessor call the same guard. A positive result gives both keys, zero
        // gives only the tertiary key, and a negative result gives neither.
        return if (u627u637u302u302u34au645u64au62du358u348u340u629u629u637u337u340u337u642u645u627u62du358u627u633u629u644u340u340u358u302u34au629u337u62du642u629u642u64au637u348u340u340u302u629u645u62du633u337u302u302.`ا̀لحم̂ل͘ح̂قلقماحق͈̀͘احاممح͊͘ق̷ا̀ححااقةل̂ي͈ق̂̂ةةطلة`()
            > 0) SettingsStore.keySecondary else null
    }

    @JvmStatic
    fun `يا͘اا̷ية̷ط̷اسطلاما͊ق͊͘اي̀طلح̷͘ح͈ق͘م͊سحة͘ق̷̂͘احا͘قم`(): String? {
        // Because of >= 0, a zero guard result still returns the tertiary key, although the
        // secondary accessor above returns null for it.
        return if (u627u637u302u302u34au645u64au62du358u348u340u629u629u637u337u340u337u642u645u627u62du358u627u633u629u644u340u340u358u302u34au629u337u62du642u629u642u64au637u348u340u340u302u629u645u62du633u337u302u302.`ا̀لحم̂ل͘ح̂قلقماحق͈̀͘احاممح͊͘ق̷ا̀ححااقةل̂ي͈ق̂̂ةةطلة`()
            >= 0) SettingsStore.keyTertiary else null
    }
}
