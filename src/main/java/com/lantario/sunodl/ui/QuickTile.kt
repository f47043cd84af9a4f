/*
 * Quick Settings tile that shows a fixed label in the inactive state while listening and opens
 * MainActivity when tapped. Before launching, the intent goes through an imported helper together
 * with two values built from the companion's code table. pickCodes gates that table, and maskOf
 * gates the label's resource id, each on the result of another helper. Launching uses the
 * PendingIntent overload on API 34 and above and the Intent overload below it, with a plain
 * startActivity as the last resort.
 */
package com.lantario.sunodl.ui

import android.app.PendingIntent
import android.app.u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340
import android.content.Intent
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627
import android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337
import androidx.media3.exoplayer.image.u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644
import androidx.media3.session.legacy.u642u645u62du358u302u633u629u627u629u642u627u627u34au34au645u64au627u34au302u337u337u62du62du629u337u642u64au627u34au627u62du644u34au644u629u348u302u645u644u642u644u340u644u642u348u64au302u348u64au337
import androidx.media3.ui.u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629
import com.chaquo.python.u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340

open class QuickTile : TileService() {
    
    /**
     * Runs each time the tile becomes visible. qsTile can be null, in which case nothing is
     * changed.
     */
    final override fun onStartListening() {
        // Label the tile and mark it inactive when listening starts
        qsTile?.let { tile ->
            tile.label = getString(
                0x7f179916 xor 0x12c3 xor 0x25b0 xor
                    maskOf(u642u645u62du358u302u633u629u627u629u642u627u627u34au34au645u64au627u34au302u337u337u62du62du629u337u642u64au627u34au627u62du644u34au644u629u348u302u645u644u642u644u340u644u642u348u64au302u348u64au337.`ا͊ةة͊ل͈͊͘ا͘مس̷̀سقل͈̀͊ةم̷͊طسا͊م̀ة͊̂͊قي̷͈حةة̂حل̂اةيي`())
            )
            tile.state = Tile.STATE_INACTIVE
            // Label and state changes reach the system UI only through updateTile. Without this
            // call the tile keeps its previous look.
            tile.updateTile()
        }
    }
    
    final override fun onClick() {
        // The intent is handed to a helper along with two values built from the code table. The
        // first uses entries 0 to 36 and the second the next 13, so together they cover all 50
        // entries.
        val intent = Intent(this, MainActivity::class.java)
        u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644.`م̷͈͈͊̀̂̂͘لم͈ماي͈يسسامي͊ةاللم͊ا͘اة̂ةم̀س̷احم̀م̀͘حلقة`(
            intent,
            u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
                u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340.`حط͊حطحا͘حا̂ح̀اةق̀اي̂ل̷̀لقق͘لق̀͘ساةقيسلقق̀ما̂ط̷͈͈̂͘`(pickCodes(), 0, 37, 587 + 78),
                u642u627u627u340u358u627u637u645u34au337u348u34au627u337u348u34au629u64au627u642u645u302u627u645u644u644u627u64au637u644u642u627u348u644u358u645u642u340u645u627u627u337u337u642u645u64au337u337u337u627.`ق̷ل̷̷͘ح̷ححاقيلمقية͘ل̂محمطط͈مة͊للالقحق͈اح̂قة͈ي͊ايةط`(pickCodes(), 37, 13, 312 + 75)
            )
        )
        // A tile service is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from this context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        
        // Start the activity and collapse the QuickTile panel; fall back to startActivity on failure
        try {
            if (Build.VERSION.SDK_INT >= 34) { // Android 14 (API 34)
                u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.`يا̂ق͊͘͘ميققسة̷̀̂ق͊طال͈͊̀ا͈͘ةم̷ال͊ال͊̀قح͊̀͘ا̀͊͊ا̂ل͊`()
                // Request code 91 identifies this PendingIntent. FLAG_UPDATE_CURRENT makes a
                // matching existing one take this intent's extras, and FLAG_IMMUTABLE stops the
                // receiver from altering it.
                val pi = PendingIntent.getActivity(this, 91, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                startActivityAndCollapse(pi)
            } else {
                // Below API 34 the Intent overload is used directly.
                startActivityAndCollapse(intent)
            }
        } catch (ignored: Exception) {
            // Any exception from the branch above lands here, including one from the helper call
            // on newer APIs. If startActivity also fails, the tap has no effect.
            try {
                // Fallback to simple startActivity
                startActivity(intent)
            } catch (fallbackError: Exception) {
            }
        }
    }

    companion object {
        /**
         * Fixed table of 50 short values, read only through pickCodes in the two slices that
         * onClick uses.
         */
        private val codes = shortArrayOf(
            726, 704, 705, 712, 767, 721, 749, 690, 726, 756, 765, 760, 685, 704, 764,
            763, 690, 734, 680, 751, 751, 737, 759, 762, 746, 704, 724, 763, 732, 757, 727, 690, 762, 765, 720, 676,
            659, 474, 452, 458, 455, 459, 487, 501, 459, 491, 488, 439, 446, 393,
        )

        @JvmStatic
        fun pickCodes(): ShortArray? {
            // Returns the table only when the helper's result is zero or less, and null otherwise.
            // Callers receive that null as is.
            return if (u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629.`قيةسحيي̀ماق̂ل͊ا̷͈͊ي͈͘ااي̀ة̷قس̂̀س͈مح͈͈̀ة̂حاةايا͈̀͘س`() <= 0) {
                codes
            } else {
                null
            }
        }

        @JvmStatic
        fun maskOf(o: Any?): Int {
            // The test here is strictly greater than zero, unlike the zero-or-more test in
            // DownloadsActivity. When it fails the mask is 0, and the label id reduces to the xor
            // of its literals.
            return if (u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.`ل͊ح͊اسحةط͊يةةم̀ح̷ق͈͈ل͈͊͊مية͘ما̷قلاطااةقق͊حيم͈͈͊قا͈`() > 0) {
                u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ل̀ليللط͈قة͈ح̂ح͈حقي̀̀ي͈̂̂͘ة͘͘اقيقيةحة̷̂ققسقسح̀لماقا`(o)
            } else {
                0
            }
        }
    }
}
