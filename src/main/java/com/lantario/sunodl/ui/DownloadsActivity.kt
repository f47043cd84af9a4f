/*
 * Extends the history screen so that, once the inherited onCreate setup has run, it looks up one
 * string resource and passes it to a static helper along with the activity itself. The resource id
 * is not a plain constant. It is built at runtime by xor-ing literal values with a mask from the
 * companion's maskOf, so which resource is read depends on what two imported helpers return.
 */
package com.lantario.sunodl.ui

import android.os.Bundle
import android.telephony.u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644
import androidx.media3.exoplayer.scheduler.u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340
import com.chaquo.python.android.u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340

open class DownloadsActivity : HistoryActivity() {
    /**
     * Marked final, so subclasses of this open class cannot replace this startup path.
     * super.onCreate runs first so the inherited setup is in place before the string is fetched
     * and handed on.
     */
    final override fun onCreate(st: Bundle?) {
        super.onCreate(st)
        // The string resource id is masked with a value computed at runtime
        u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358.`حم̷̷̷̀̀حةقال̂قاحام͘لم̀̂͘ل̂ا̀لة̷͈͈̂͘ةل̀̀͘ط͈͊حاةا̂ةا`(
            this,
            getString(
                0x7f179d7b xor 0x20e7 xor 0x2548 xor 0x2200 xor
                    maskOf(u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`اما̷͈̂͘ي̷͈اةيحيةقاالياقم̂̂͊ا͈͊͊̀ةي̀قلال̂حل͈̀̀يق͊ق̷`())
            )
        )
    }

    companion object {
        @JvmStatic
        fun maskOf(o: Any?): Int {
            // Delegates to a second helper with o only when the first helper's result is zero or
            // more. A negative result gives a mask of 0, which leaves the resource id as the xor
            // of the literals alone.
            return if (u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340.`ا̷ة̀̂س͘لط͊لقيم͊ما̂ة̷̷̷̂̀̂̀͘قمط͊ايا̷͊͊̂̂̂͘يقق͊ح͈͘͘͘`() >= 0) {
                u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ل̀ليللط͈قة͈ح̂ح͈حقي̀̀ي͈̂̂͘ة͘͘اقيقيةحة̷̂ققسقسح̀لماقا`(o)
            } else {
                0
            }
        }
    }
}
