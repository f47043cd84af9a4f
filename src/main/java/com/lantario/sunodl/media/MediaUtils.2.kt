package com.lantario.sunodl.media

import android.graphics.Matrix
import android.os.PowerManager
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627
import android.telephony.u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.media.u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a
import androidx.media3.exoplayer.dash.u644u64au348u637u644u62du644u627u358u645u642u348u644u348u642u642u629u340u358u627u642u642u645u62du62du642u642u358u644u358u62du348u64au358u644u644u627u358u645u302u358u627u64au337u644u642u642u358u644u645
import androidx.media3.exoplayer.offline.u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627
import androidx.media3.exoplayer.offline.u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a
import androidx.media3.exoplayer.scheduler.u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629
import androidx.media3.session.legacy.u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627
import androidx.media3.session.u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627
import androidx.recyclerview.widget.u64au629u340u348u358u644u64au34au629u629u64au629u644u34au627u62du348u64au358u627u64au642u644u645u645u358u302u302u645u64au34au642u644u348u34au34au642u629u348u340u637u642u627u633u64au627u62du642u627u64a
import androidx.versionedparcelable.u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629

import com.lantario.sunodl.ui.BaseActivity
import com.lantario.sunodl.ui.LockActivity
import com.lantario.sunodl.ui.MainActivity
import com.lantario.sunodl.ui.SettingsActivity
import com.chaquo.python.android.u633u340u62du627u340u629u644u644u348u637u62du34au62du627u633u642u627u627u644u642u627u340u627u64au358u302u358u642u642u642u64au627u340u302u302u358u337u627u627u64au62du337u637u627u64au627u644u358u644u637
import com.chaquo.python.internal.u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642
import com.github.megatronking.stringfog.xor.u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a
import com.github.megatronking.stringfog.xor.u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340

import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340
import kotlin.reflect.u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642

import unnamed.DialogFactory
import unnamed.DownloadController
import unnamed.SearchHistory
import unnamed.ThemeStyler

/**
 * Static accessors; each one is guarded by a check on a value from another class.
 */
class MediaUtils {
    companion object {
        @JvmField
        var seed = 309

        @JvmStatic
        fun xorDecode(data: ShortArray, offset: Int, length: Int, key: Int): String {
            // Each output char is the input value xor key, cut to 16 bits. With value 0x48 and key
            // 0x20 the char is 0x68. Reading runs from offset to offset + length - 1, so that
            // range must lie inside data or an index exception is thrown.
            val cs = CharArray(length)
            for (i3 in 0 until length) {
                cs[i3] = (data[offset + i3].toInt() xor key).toChar()
            }
            return String(cs)
        }

        @JvmStatic
        fun hashOf(o: Any?): Int {
            // A null argument throws NullPointerException here instead of returning a hash.
            return o!!.hashCode()
        }

        @JvmStatic
        fun getSettingsLabel(o: Any?): TextView? {
            // Every accessor below follows one pattern. A guard call decides the result. When the
            // guard passes, o is cast to the expected type, and a wrong type throws
            // ClassCastException. When it fails, the result is null, 0 or false, or nothing runs.
            return if (u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629.`طق̂ق̀̂ح̷͈͈͈̀͘الامة͈̀حق̷ملقةل̷͈̀͘͘ق͘ما̷͈ا̷ققق̷̀لاي͘`()
                >= 0) (o as SettingsActivity).labelView else null
        }

        @JvmStatic
        fun mainHandleText(o: Any?, o1: Any?) {
            // This guard is also used by getStringFogMarker, but with > 0 there. A guard value of
            // exactly 0 runs handleText while that marker stays null.
            if (u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340.`ةل̂̀ح̷ق͊م̷͈̀ح͈حق̂͘مليم͊ةحميح͈ماا̷̂ط̷ح̀ال̀ق͊ططل͈̂̂م`()
                >= 0) {
                (o as MainActivity).handleText(o1 as String?)
            }
        }

        @JvmStatic
        fun controllerHandle(o: Any?, o1: Any?) {
            if (u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`يلح͈͊͘قم͘ا̷لا͊حة͊احةقي̂̂͘قحقةة͈قااةةيم̂ق̂مقطاامة͘ق`()
                >= 0) {
                (o as DownloadController).handle(o1 as String?)
            }
        }

        @JvmStatic
        fun incrementCounter(o: Any?): Int {
            // A result of 0 can mean the guard failed or that the counter went from -1 to 0.
            // Callers cannot tell the two apart.
            return if (u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a.`ةقمحاققةيط̀ق͈سا̷̂͊ح͊͘طةق̷͈̂͊͘حي̷ة̀قي͈حا̀̂اق̷̀̀ق̂ق̀`()
                > 0) (o as AtomicInteger).incrementAndGet() else 0
        }

        @JvmStatic
        fun postScale(o: Any?, f: Float, f1: Float): Boolean {
            // The guard test is inverted compared with most accessors here: scaling happens only
            // when the guard is zero or negative. The false fallback matches what a failed scale
            // reports.
            return if (u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627.`يحاحاحلق̂حح͈ةلا͘م̷مم͊ح͘م̷حمققا͈̀͘ةلةا͘طسم̀اح̷م̂ي̂ا`()
                <= 0) (o as Matrix).postScale(f, f1) else false
        }

        @JvmStatic
        fun hexDecode(s: String): String {
            var i = 0
            var s1 = ""
            var s2 = ""
            for (i1 in 0 until 15) {
                s1 = StringBuffer().append(s1).append(Integer.toHexString(i1)).toString()
                s2 = StringBuffer().append(s2).append((Math.random() * 10).toInt() xor i1).toString()
            }
            // s1 is never empty here, so this loop does not end.
            while (s1.length > 0) {}
            // Two input chars make one byte, so half the string length is the exact size.
            val stream = ByteArrayOutputStream(s.length / 2)
            var i1 = 0
            while (i1 < s.length) {
                // The first char gives the high nibble and the second the low one. With index 1
                // and index 10 the byte is (1 shl 4) or 10 = 26. An odd-length string throws when
                // it reaches the last unpaired char.
                stream.write((s1.indexOf(s[i1]) shl 4) or s1.indexOf(s[i1 + 1]))
                i1 += 2
            }
            val bs = stream.toByteArray()
            val length = bs.size
            val length1 = s2.length
            while (i < length) {
                // s2 repeats cyclically over the bytes. It has at least 15 chars, so with 15 chars
                // byte 17 uses s2[2].
                bs[i] = (bs[i].toInt() xor s2[i % length1].code).toByte()
                i++
            }
            return String(bs, java.nio.charset.Charset.defaultCharset())
        }

        @JvmStatic
        fun getDialogFactory(o: Any?): DialogFactory? {
            // Unlike most accessors, this returns the factory only when the guard is negative. A
            // zero result yields null.
            return if (u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642.`ققطةيحياةلايق̷̷͈احم̂قم̂قاقطمقالييةل͘ةقيق̀ة̀لحةيقا̀`()
                < 0) (o as MainActivity).dialogFactory else null
        }

        @JvmStatic
        fun isWakeLockHeld(o: Any?): Boolean {
            return if (u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627.`ا͈اايحةقا͈̀̂͊̀̀͘اامل͘يم͘حق̂ق͊͊لةيا̀̀̂طاحيااط̷̷̂̀͘͘`()
                > 0) (o as PowerManager.WakeLock).isHeld else false
        }

        @JvmStatic
        fun maskedValue(): Int {
            // Xor is its own inverse, so applying 0x331 to the result again gives back the raw
            // field value.
            return 0x331 xor u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627.`سلط͘م̷͊حم̷̀̂̂͘͘اققح̂͊يالال̀͘ل̷̷͈̀اا̂ا̷̀̂ق͈͊̀͘س͈͈̀͊`
        }

        @JvmStatic
        fun lockCode(o: Any?, i: Int): Int {
            // This returns the code only when the guard is negative. 0 doubles as the failure
            // value, so it must not be a valid code for callers.
            return if (u644u64au348u637u644u62du644u627u358u645u642u348u644u348u642u642u629u340u358u627u642u642u645u62du62du642u642u358u644u358u62du348u64au358u644u644u627u358u645u302u358u627u64au337u644u642u642u358u644u645.`ط͊لل͈م͈اقةة̀يس̂يح̀اما͊͊ح̷ملا̂ق͘ةالةق̂لما̷لح̂̂ي̷͊͘ل`()
                < 0) (o as LockActivity).codeFor(i) else 0
        }

        @JvmStatic
        fun substring(o: Any?, i: Int, i1: Int): String? {
            // The bounds follow String.substring: i inclusive, i1 exclusive. Out-of-range values
            // throw instead of returning null.
            return if (u633u340u62du627u340u629u644u644u348u637u62du34au62du627u633u642u627u627u644u642u627u340u627u64au358u302u358u642u642u642u64au627u340u302u302u358u337u627u627u64au62du337u637u627u64au627u644u358u644u637.`لم̀م͈ي̂ايي̂ي̀͘ة͈س̀ةييم͈ح͈اطيامااسلل͊يلطط͘ق̂حيمم̷͊م`()
                < 0) (o as String).substring(i, i1) else null
        }

        @JvmStatic
        fun getOfflineMarker(): String? {
            // This guard is shared with getMainEntries, which uses > 0. A guard value of 0 returns
            // this marker but null entries.
            return if (u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.`اس͘يييطا͈̂ةقةي̷̂͘طماا͈اا͊حط̀ح͈͊مق̂ة͈͊͘͘لحي͊̂احال͘ل`()
                >= 0) "\u06e3\u06e7\u06e4" else null
        }

        @JvmStatic
        fun getMainEntries(o: Any?): Array<String>? {
            return if (u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.`اس͘يييطا͈̂ةقةي̷̂͘طماا͈اا͊حط̀ح͈͊مق̂ة͈͊͘͘لحي͊̂احال͘ل`()
                > 0) (o as MainActivity).entries else null
        }

        @JvmStatic
        fun refreshMain(o: Any?) {
            if (u64au629u340u348u358u644u64au34au629u629u64au629u644u34au627u62du348u64au358u627u64au642u644u645u645u358u302u302u645u64au34au642u644u348u34au34au642u629u348u340u637u642u627u633u64au627u62du642u627u64a.`حةةقي̀ي͘يلمةا̷͈̂͘حا͈͊ااح̂قاةي͈مي̀امحةط͊لل̷حطايل̂قم`()
                >= 0) {
                (o as MainActivity).refresh()
            }
        }

        @JvmStatic
        fun getDrawableMarker(): String? {
            return if (u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.`ل͊ح͊اسحةط͊يةةم̀ح̷ق͈͈ل͈͊͊مية͘ما̷قلاطااةقق͊حيم͈͈͊قا͈`()
                >= 0) "\u06e3\u06df\u06e1" else null
        }

        @JvmStatic
        fun getMainStatusView(o: Any?): TextView? {
            return if (u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629.`لحايققةيم̷͈ل̷͊ة̀اةحا͈͈̂يمل͊قا͊حح̷̷̀قاي͈͊͘قاال̷ةط͈̂`()
                > 0) (o as MainActivity).statusView else null
        }

        @JvmStatic
        fun attachView(o: Any?) {
            if (u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a.`ا̷سطط͊قي͈قطحي̷͊ة̷ي̀̂طق̂͘لةلة͘يايةمة͈͈͊قا̀اطا̀ةيقا͘`()
                > 0) {
                SearchHistory.attach(o as View?)
            }
        }

        @JvmStatic
        fun createLayout(o: Any?): LinearLayout? {
            // This builds the layout only when the guard is negative. A null o is passed on to
            // ThemeStyler as is, because the cast is to a nullable type.
            return if (u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما`()
                < 0) ThemeStyler.createLayout(o as BaseActivity?) else null
        }

        @JvmStatic
        fun getStringFogMarker(): String? {
            return if (u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340.`ةل̂̀ح̷ق͊م̷͈̀ح͈حق̂͘مليم͊ةحميح͈ماا̷̂ط̷ح̀ال̀ق͊ططل͈̂̂م`()
                > 0) "\u06e5\u06e4\u06e5" else null
        }

        @JvmStatic
        fun getReflectMarker(): String? {
            // This marker is returned when the guard is zero or negative, the opposite of the
            // other marker getters.
            return if (u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642.`حلل̷͘ق̷̀̂قاا̂ل̷͈͘ق͊اا̀حح̂ة̷͘حميلحة̷̷طياة̀ساا͊ما̷ح̷`()
                <= 0) "\u06e4\u06e8\u06e3" else null
        }
    }
}
