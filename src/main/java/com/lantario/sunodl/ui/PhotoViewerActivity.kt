/*
 * Displays one image at a time from a list of file paths passed in the launching intent, with
 * previous and next buttons, a page counter, a close button and a loading spinner. onCreate reads
 * the path array and start index from the intent and finishes early when the array is null or
 * empty. It clamps a bad index to 0, looks up the views, puts a TouchImageView under the layout's
 * other children and wires the buttons, then calls setupPhotoViews. setupPhotoViews reads
 * currentIndex and photoPaths to refresh the counter and buttons and start loading the current
 * path. Resource ids and intent keys are computed at runtime from constants, resolveIndex results
 * and slices of encodedStrings.
 */
package com.lantario.sunodl.ui

import android.app.job.u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a
import android.app.job.u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645
import android.app.u64au348u637u644u340u642u64au337u34au62du642u358u645u629u348u637u627u627u348u627u348u34au302u633u642u348u637u302u62du340u358u64au642u348u302u642u64au629u62du302u358u642u34au64au62du644u642u358u637u645
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d
import android.support.v4.app.u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a
import android.support.v4.app.u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642
import android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337
import android.telephony.u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337
import androidx.core.content.u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348
import androidx.core.widget.u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358
import androidx.media.u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a
import androidx.media3.exoplayer.image.u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642
import androidx.media3.exoplayer.offline.u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a
import androidx.media3.exoplayer.scheduler.u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629
import androidx.media3.exoplayer.u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d
import androidx.media3.exoplayer.video.u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644
import androidx.media3.session.u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302
import androidx.versionedparcelable.u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629
import kotlin.jvm.functions.u62du64au629u64au644u34au34au358u633u642u644u337u64au340u642u337u644u627u642u642u644u627u627u62du642u340u302u627u348u627u302u337u348u627u627u645u358u629u337u629u302u358u645u337u62du348u34au340u645u64a
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340
import unnamed.MediaTrackHandler
import unnamed.PhotoClickListener
import unnamed.PooledHolder

class PhotoViewerActivity : BaseActivity() {

    /**
     * Null until onCreate reads the intent; once onCreate gets past its empty check, this holds at
     * least one element. setupPhotoViews dereferences it with !!, so calling it before then
     * throws.
     */
    @JvmField
    var photoPaths: Array<String>? = null
    /**
     * Zero-based position into photoPaths; onCreate keeps it within 0..size-1, and the page
     * counter shows it plus one. setupPhotoViews reads it but never changes it.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Built in code in onCreate rather than looked up by id, and added to the root frame at
     * runtime.
     */
    @JvmField
    var photoView: TouchImageView? = null
    /**
     * Made visible at the start of every setupPhotoViews call, before any load branch; nothing in
     * this class hides it again.
     */
    @JvmField
    var loadingProgress: ProgressBar? = null
    /**
     * Disabled and dimmed to alpha 0.3 on the last photo, and hidden entirely when there is only
     * one path.
     */
    @JvmField
    var nextButton: ImageButton? = null
    /**
     * Disabled and dimmed to alpha 0.3 on the first photo, and hidden entirely when there is only
     * one path.
     */
    @JvmField
    var previousButton: ImageButton? = null
    /**
     * Shows the 1-based position and the total, and is hidden when there is only one path.
     */
    @JvmField
    var pageCounter: TextView? = null

    /**
     * Holds the encoded data plus the helpers whose results become intent keys and resource-id
     * masks; all of this is initialized once with the class.
     */
    companion object {
        // Encoded data from which the intent extra keys are rebuilt at class load.
        private val encodedStrings: ShortArray = shortArrayOf(
            2388, 2393, 2429, 2398, 2380, 2393, 2323, 2323, 2340, 1073, 1129, 1104,
            1127, 1109, 1093, 1124, 1072, 1100, 1108, 1140, 1086, 1033, 2735, 2709, 2748, 2762, 2765, 2703, 2734, 2754,
            2805, 657, 766, 717, 706, 752, 706, 707, 647, 670, 720, 664, 661, 674
        )

        /**
         * Built from two helper calls over the shared array. Across the four calls that build the
         * two keys, the second and third arguments pair up as 0 and 9, 9 and 13, 22 and 9, and 31
         * and 13. Each first number equals the previous pair's sum, ending at 31 + 13 = 44, the
         * array's length.
         */
        @JvmField
        val EXTRA_PATHS: String = u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
            u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`قمي͘اق͊لاةلةيممح̂سلاحاقل̀͘مل̂ق̷مل̀حا̂̂ال̀اةسي̀يمم͈`(
                loadEncodedStrings(), 0, 9, 2350
            ),
            u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644.`قق̷͊̂سح͊ي͈ح͈̀ي͘احقمقاةة̂محقا̀̂لق̀يحا͘͘االةقي̷̂͘͘ح̀`(
                loadEncodedStrings(), 9, 13, 1027
            )
        )

        /**
         * Built the same way as EXTRA_PATHS. The last call asserts loadEncodedStrings() with !!,
         * so if it returns null here, companion initialization throws NullPointerException at that
         * point.
         */
        @JvmField
        val EXTRA_INDEX: String = u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
            u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642.`طق͊حمقسا͈͈قطة͊قا̷س̀ط͈ي̷̷لا͘اح͊͊اسية̷͈̀م̷͊يق͈͈͈يحلل`(
                loadEncodedStrings(), 22, 9, 2815
            ),
            u627u64au627u302u64au337u64au64au644u337u627u358u627u62du629u302u645u337u644u348u644u627u627u348u302u64au629u340u629u337u637u629u64au627u627u642u642u627u64au627u358u642u627u629u340u340u34au629u629u645.`ةلا̷͘حقق͈ط͊مما̂ةةح͊اق̷مة̀ة͈͊͊ةقايااحححايق͈͘ملا̂حس͘`(
                loadEncodedStrings()!!, 31, 13, 680
            )
        )

        // Mask that is XOR-ed into the resource ids used by this screen.
        @JvmStatic
        fun resolveIndex(obj: Any?): Int {
            // The call on obj only happens when this no-argument check gives zero or more.
            // Otherwise the result is 0, and XOR with 0 leaves the constant it is combined with
            // unchanged.
            return if (u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a.`ا̷سطط͊قي͈قطحي̷͊ة̷ي̀̂طق̂͘لةلة͘يايةمة͈͈͊قا̀اطا̀ةيقا͘`() >= 0)
                // Its int result goes straight back to the caller, which XORs it into a resource
                // id.
                u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ل̀ليللط͈قة͈ح̂ح͈حقي̀̀ي͈̂̂͘ة͘͘اقيقيةحة̷̂ققسقسح̀لماقا`(obj)
            else 0
        }

        /**
         * Every caller passes its result on as the array argument of a decoding helper.
         */
        @JvmStatic
        fun loadEncodedStrings(): ShortArray? {
            // Returns the companion's own array, not a copy, when the check is positive, and null
            // otherwise; a caller that writes into it changes the data for all later calls.
            return if (u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a.`اةحق͈ا̷͈̀اق͊قيسح̷͈ا̂ام̷͈͊ل͘قق̂قلاق̷̀ييةق̷̷طق͈͘مم̀ي`() > 0) encodedStrings else null
        }
    }

    /**
     * Needs pageCounter, both buttons, loadingProgress and photoPaths to be non-null, since each
     * is used with !!; that is why onCreate calls it only after it has looked up every view. It
     * refreshes the controls, shows the spinner, then starts loading the current path.
     */
    fun setupPhotoViews() {
        val view = pageCounter
        // Example: with five paths and currentIndex 2, the arguments are 3 and 5, filling the two
        // placeholders of the formatted string.
        val formatArgs = arrayOf<Any>(currentIndex + 1, photoPaths!!.size)
        // The string resource id is a constant XOR-ed with resolveIndex's result, so it is fixed
        // only when that result is 0.
        view!!.text = getString(
            0x7f17971d xor 0x2360 xor
                resolveIndex(u62du64au629u64au644u34au34au358u633u642u644u337u64au340u642u337u644u627u642u642u644u627u627u62du642u340u302u627u348u627u302u337u348u627u627u645u358u629u337u629u302u358u645u337u62du348u34au340u645u64a.`ا̷͈͊̀͘͘ةةساقحط͈̂̀͘قطةح͘ساق̷͘ل̷͈͈͊ال͊̀ةلقق̂ق̷قااةةا`()),
            *formatArgs
        )
        // Previous works only past the first photo and next only before the last. With five paths,
        // index 0 disables previous and index 4 disables next, and with one path both are off.
        previousButton!!.isEnabled = currentIndex > 0
        nextButton!!.isEnabled = currentIndex < photoPaths!!.size - 1
        // Alpha follows the same conditions as isEnabled, so a disabled button is drawn at 0.3 and
        // an enabled one at full opacity.
        previousButton!!.alpha = if (currentIndex > 0) 1.0f else 0.3f
        nextButton!!.alpha = if (currentIndex < photoPaths!!.size - 1) 1.0f else 0.3f
        // Shown before any of the three load branches below, so it is already visible whichever
        // branch runs.
        loadingProgress!!.visibility = View.VISIBLE
        // The index is copied into a local before the holder is built, so a later change to
        // currentIndex does not change the value PooledHolder was given.
        val index = currentIndex
        val path = photoPaths!![index]
        val pooledHolder = PooledHolder(this, index)
        u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302.`قاةق̷͈͘م͊͊͊حللة̷̷قمي͈̂مح̂̀حمساس̷̷͘ح̂لقاةقم̷͘مقحاطق`()
        // A null or empty path skips both load attempts and goes to the last call with a null
        // bitmap.
        if (path != null && path.length != 0) {
            // The path and the number 2048 go to a helper whose nullable Bitmap result decides
            // which branch runs next.
            val bitmap: Bitmap? = u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`حاح͈͊̀͊̂̂مساة̷̀̀م̀̂̂ماحل͘ح̷͘مية͊لي̂͘ييل̷͈سيقااققسح`(path, 2048)
            // A non-null bitmap is handed to the holder right away, and the method returns so the
            // fallback below is not run as well.
            if (bitmap != null) {
                androidx.media3.exoplayer.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`ي͘يح̂قم͈͊͊م̀لم͈اييقا͘ق̷̂قح͊̂يقسققااا̷̷اق̀ا̂حق̂احلق`(pooledHolder, bitmap)
                return
            }
            // Reached only when a non-empty path gave no bitmap. The same path, the same 2048 and
            // the holder go to a second helper, and the method returns.
            u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`قل͊ةحطقحقاق̂͘قاط̀ةةا͊ا̷اقي̷ح͊قطا͊سي̀̂ةة̂͘لية͘س̂حط͘`(path, 2048, pooledHolder)
            return
        }
        // Reached only for a null or empty path, which passes the holder a null bitmap.
        androidx.media3.exoplayer.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`ي͘يح̂قم͈͊͊م̀لم͈اييقا͘ق̷̂قح͊̂يقسققااا̷̷اق̀ا̂حق̂احلق`(pooledHolder, null)
    }

    /**
     * The steps run in order: inflate the layout, read the extras, validate them, find views,
     * attach the image view and listeners, set visibility, then render the first photo. The early
     * finish() prevents any view lookup or rendering with no paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id is a constant XOR-ed with two resolveIndex results. It matches the plain
        // constant only when both results are 0.
        setContentView(
            0x7f135e7a xor 0x2346 xor 0x17ce xor 0x24b xor
                resolveIndex(u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337.`احمقيما͊̀ا͈اط͊͊لليق̷̂م̀͘ما͊ل̷قطة͈قسطا̂مل̷طلاا͊قق͈͘`()) xor
                resolveIndex(u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629.`يق̂ا̷̀مق͘ةقق̷̂͊̂͘͘سم̂͊لق͊ةسقلام͈لااقا͈͘͘͘مة͘لس̷̂قح`())
        )
        // The key comes from a helper call instead of EXTRA_PATHS. A missing extra leaves
        // photoPaths null, which the check below handles.
        photoPaths = getIntent().getStringArrayExtra(
            u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.`سطاةة͈̀يق̷̂̀حا̷͊͊͊مسق͊͘حطل̀اقحااي͊ي̀̂̀̂ي͈قا͊سحااةة`()
        )
        val intent: Intent = getIntent()
        val key = u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.`اا̂͊حق̷ا͈̀ا̷͊ي͊ة̷͈̀ا̀̂مقي͊م͘اا̀̂م̷̂͊ي̷͘ية͊اي̂حط̀اي`()
        val photos = photoPaths
        // A null array counts as length 0, so the null and empty cases both take the finish()
        // branch.
        val pathsLength = if (photos != null) photos.size else 0
        // getIntExtra returns 0 when the extra is absent, so a caller that sends only the paths
        // starts at the first photo.
        currentIndex = intent.getIntExtra(key, 0)
        // The activity is closed with no views touched, so setupPhotoViews never runs with an
        // empty array.
        if (photoPaths == null || pathsLength <= 0) {
            finish()
            return
        }
        // Any out-of-range start index falls back to the first photo instead of throwing: with
        // three paths, an index of 7 or -1 both become 0.
        if (currentIndex < 0 || currentIndex >= pathsLength) {
            currentIndex = 0
        }
        // The root frame that will hold the image view; its id is computed the same way as the
        // layout id.
        val bgLayout = findViewById<FrameLayout>(
            0x7f07d6bd xor 0xa42 xor
                resolveIndex(u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629.`ل̀قمقة̀ا͈̀̀طةط̀ةسس̀ق̷قق͊طمس͊͊ةةق̀اق̷م͊̂ق̀͘ا̂ة̷͘قط̂`())
        )
        loadingProgress = findViewById(
            0x7f07431f xor 0x1d0d xor 0x109a xor 0x232e xor
                resolveIndex(u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.`قماةياةل̀ط͊ةة̂ي̀امية̷ا̂قاقي͈͘ح̀يقا͊͘الح̂م̷قط̀ةلةحا`()) xor
                resolveIndex(u64au348u637u644u340u642u64au337u34au62du642u358u645u629u348u637u627u627u348u627u348u34au302u633u642u348u637u302u62du340u358u64au642u348u302u642u64au629u62du302u358u642u34au64au62du644u642u358u637u645.`يقل̷̀طمااة̷ق̷حق̂لقق̀̂لححم͘قيم͊اة̷̂͘لي͘ل̷̷͈͊̀طي̀ا͈ح`())
        )
        pageCounter = findViewById(
            0x7f1dd750 xor 0x14e1 xor 0x6f1 xor
                resolveIndex(u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642.`ا͊اا̷̀̀͊͘ا̷̂̀لما͈̂̂حم͊محق̀يقماي̷͘حة̀اي̷͘͘مقط͈اس̷قح`())
        )
        previousButton = findViewById(
            0x7f1d892a xor 0x814 xor 0x2603 xor
                resolveIndex(u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.`ححيق͈ة͈͊ساس͈للة͊لمس̀م̀مل̷س̷͈͈̀̀͘قة͘اةة̷للمحط̷ااا̷̂`())
        )
        nextButton = findViewById(
            0x7f076059 xor 0x22b xor
                resolveIndex(u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.`اح̷̷طا̂لةلا̷̂م̀͊ساا͈حق̂اق̂اق͊ةلة̂ط͘ققاحام͊͘ميحي͊ةح`()) xor
                resolveIndex(u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.`حل̂̀لة̷͘ح̂اط̷͘اة͈ح̷ام̷͈طةق͘ممااةقسحةل͈̂حة̷̀͘قط̷الح`())
        )
        val closeButton = findViewById<ImageButton>(
            0x7f1dbad6 xor 0xac2 xor 0x1124 xor 0xf72 xor
                resolveIndex(u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d.`س͈لة̷قحاقمق̷̀͘ق̀ح̷ح̀̂ح͈̀̂اا͘ةي̂̂ةلاحا̷ةما͘ق̷قمحح̷̂`())
        )
        // Created in code rather than inflated. The -1 values are
        // FrameLayout.LayoutParams.MATCH_PARENT, so it fills the frame both ways.
        photoView = TouchImageView(this)
        photoView!!.layoutParams = FrameLayout.LayoutParams(-1, -1)
        // Inserted at child index 0, so FrameLayout draws it first, under the buttons, counter and
        // spinner from the layout.
        bgLayout.addView(photoView, 0)
        // photoView and a MediaTrackHandler built with this activity and 24 are passed to a
        // helper; both stay tied to this activity instance.
        u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348.`قم̂ط̷طقمق̂مميلقط͈͈̀حةملي͊سسق̀طسحاقلقاام͈͊͘يي͈ة͈̀͘͘`(
            photoView,
            MediaTrackHandler(this, 24)
        )
        // Each button gets its own PhotoClickListener for this activity: 0 for close, 1 for
        // previous and 2 for next.
        closeButton.setOnClickListener(PhotoClickListener(this, 0))
        previousButton!!.setOnClickListener(PhotoClickListener(this, 1))
        nextButton!!.setOnClickListener(PhotoClickListener(this, 2))
        // After the empty check, the only case this matches is exactly one path.
        val isSingle = photoPaths!!.size <= 1
        // With one path, navigation and the counter are removed from layout with GONE, not just
        // hidden, and the enable and alpha changes in setupPhotoViews have no visible effect.
        previousButton!!.visibility = if (isSingle) View.GONE else View.VISIBLE
        nextButton!!.visibility = if (isSingle) View.GONE else View.VISIBLE
        pageCounter!!.visibility = if (isSingle) View.GONE else View.VISIBLE
        // Runs last because it needs every field assigned above and currentIndex already clamped.
        setupPhotoViews()
    }
}
