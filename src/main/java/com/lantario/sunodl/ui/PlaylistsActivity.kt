/*
 * Builds a playlist screen entirely in code, with no layout XML. onCreate creates the repository
 * and then builds a vertical root: a header bar (back button and title), a full-width create
 * button, and a ScrollView whose inner LinearLayout is stored in scrollContent. populatePlaylists
 * clears scrollContent and rebuilds one row per fetched item, or a single empty-state text if
 * there are none. Each row shows a label plus a count and three tappable links. Those links, and
 * the header buttons, route taps through listener objects that carry this activity and an integer
 * code. scrollContent must be assigned in onCreate before populatePlaylists or refresh runs.
 */
package com.lantario.sunodl.ui

import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d
import android.support.v4.app.u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358
import androidx.lifecycle.u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d
import androidx.media.u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337
import androidx.media3.exoplayer.offline.u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627
import androidx.media3.exoplayer.offline.u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a
import androidx.media3.exoplayer.scheduler.u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629
import androidx.media3.exoplayer.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337
import androidx.media3.exoplayer.u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d
import androidx.media3.exoplayer.video.u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627
import androidx.media3.exoplayer.video.u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627
import androidx.media3.exoplayer.video.u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644
import androidx.media3.session.u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302
import androidx.media3.ui.u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337
import androidx.versionedparcelable.u627u34au337u642u358u64au627u629u34au64au642u637u627u348u358u645u337u642u627u340u644u340u644u302u629u337u302u337u34au34au358u337u340u627u34au358u64au34au642u644u627u358u34au34au348u644u62du637u340u358
import androidx.versionedparcelable.u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a
import com.lantario.sunodl.R
import com.chaquo.python.android.u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629
import com.chaquo.python.android.u633u340u62du627u340u629u644u644u348u637u62du34au62du627u633u642u627u627u644u642u627u340u627u64au358u302u358u642u642u642u64au627u340u302u302u358u337u627u627u64au62du337u637u627u64au627u644u358u644u637
import com.chaquo.python.internal.u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645
import com.chaquo.python.u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629
import com.github.megatronking.stringfog.u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629
import com.github.megatronking.stringfog.xor.u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627
import com.github.megatronking.stringfog.xor.u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a
import kotlin.jvm.functions.u627u642u627u627u627u644u340u629u645u627u340u340u348u337u629u358u627u340u302u34au627u64au358u645u645u62du644u64au644u642u340u337u302u62du62du62du302u337u637u627u340u629u637u642u64au337u642u642u340u34a
import kotlin.jvm.internal.u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340
import unnamed.HeaderActionListener
import unnamed.ItemHolder
import unnamed.PlaybackHistoryStore
import unnamed.PlaylistActionListener

class PlaylistsActivity : BaseActivity() {
    @JvmField
    var repository: PlaybackHistoryStore? = null
    /**
     * The vertical container inside the ScrollView, assigned in onCreate. populatePlaylists
     * dereferences it with !!, so calling that method before onCreate has run throws a
     * NullPointerException.
     */
    @JvmField
    var scrollContent: LinearLayout? = null

    companion object {
        /**
         * Compile-time constant with the value 0.
         */
        const val flags = 0

        /**
         * Read only through pageCodes(). The layout and text calls below each pass it with a
         * different (offset, count) pair, and every offset equals the previous offset plus the
         * previous count: 0+13=13, 13+13=26, and so on up to 108+17=125.
         */
        private val PAGE_CODES = shortArrayOf(2703, 2708, 2695, 2734, 2802, 2742, 2698, 2805, 2738, 2688, 2812, 2812, 2763, 3110, 3106, 3094, 3127, 3126, 3074, 3184, 3087, 3090, 3191, 3116, 3198, 3145, 2228, 2239, 2183, 2280, 2189, 2217, 2214, 2218, 2260, 2984, 2993, 3062, 2996, 2990, 2977, 2955, 2945, 3061, 3056, 2972, 3064, 3023, 1178, 1224, 1157, 1217, 1249, 1244, 1220, 1255, 1259, 1235, 1154, 1234, 1248, 1279, 1255, 1252, 1246, 1225, 1156, 1155, 1211, 2532, 2522, 2539, 2515, 2541, 2544, 2512, 2547, 2501, 2517, 2540, 2494, 2441, 2606, 2652, 2672, 2647, 2637, 2604, 2638, 2628, 2649, 2629, 2640, 2592, 2583, 3116, 3085, 3097, 3077, 3092, 3096, 3080, 3153, 3107, 3107, 3128, 3164, 3179, 2099, 2087, 2050, 2081, 2103, 2095, 2093, 2088, 2098, 2065, 2136, 2054, 2057, 2051, 2128, 2141, 2154, 1463, 1451, 1497, 1490, 1419, 1490, 1423, 1460, 1466, 1441, 1465, 1501, 1514)

        @JvmStatic
        fun pageCodes(): ShortArray? {
            // Returns the shared array only when the check yields zero or less; otherwise it
            // returns null. Callers pass the result straight into helper calls without a null
            // check, so null reaches those helpers in that case.
            return if (u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627.`يحاحاحلق̂حح͈ةلا͘م̷مم͊ح͘م̷حمققا͈̀͘ةلةا͘طسم̀اح̷م̂ي̂ا`() <= 0) PAGE_CODES else null
        }

        @JvmStatic
        fun cmp(other: Any?): Int {
            // Returns 0 whenever the check is zero or positive, and only calls the other function
            // on `other` when the check is negative. Because XOR with 0 leaves a value unchanged,
            // the resource IDs built with cmp below then depend only on their literal constants.
            return if (u633u340u62du627u340u629u644u644u348u637u62du34au62du627u633u642u627u627u644u642u627u340u627u64au358u302u358u642u642u642u64au627u340u302u302u358u337u627u627u64au62du337u637u627u64au627u644u358u644u637.`لم̀م͈ي̂ايي̂ي̀͘ة͈س̀ةييم͈ح͈اطيامااسلل͊يلطط͘ق̂حيمم̷͊م`() < 0)
                u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ل̀ليللط͈قة͈ح̂ح͈حقي̀̀ي͈̂̂͘ة͘͘اقيقيةحة̷̂ققسقسح̀لماقا`(other)
            else 0
        }
    }

    /**
     * Multiplies the display density by dp as a float and hands that product to a helper that
     * produces the Int. For example, density 2.0 and dp 14 give 28.0 before conversion. All
     * padding, margins and sizes in this class go through here.
     */
    fun dpToPx(dp: Int): Int {
        return u627u34au337u642u358u64au627u629u34au64au642u637u627u348u358u645u337u642u627u340u644u340u644u302u629u337u302u337u34au34au358u337u340u627u34au358u64au34au642u644u627u358u34au34au348u644u62du637u340u358.`ملح̀ق̀ل̀͘قا͊طملا͈لسةي͘ا̀̂̀͊يامق͈ايي͈ل͘اا̂قيةحة͈͈يل`(resources.displayMetrics.density * dp)
    }

    /**
     * Does no incremental update: every refresh discards all rows and rebuilds the list from
     * scratch.
     */
    fun refresh() = populatePlaylists()

    fun populatePlaylists() {
        // Clearing first keeps repeated calls from stacking duplicate rows or a second empty-state
        // message under the old ones.
        scrollContent!!.removeAllViews()

        // The list comes from a helper given the result of a call on this activity. Every element
        // is cast to ItemHolder further down, so an element of any other type throws a
        // ClassCastException while the rows are built.
        val objects = u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645.`ةةق̷͊القمقاقحمةالي̷͘لق͈͘ا̷̀̂̂͊͊͊ا̂سيح̂ام͈̀اط͈طماقح`(u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`م͘ق̷ل̷قاا̷̷͈̀̀̂حا̂͊͘ةحيممااطاسقال̷̷̀ق̷͈طيياللا̷ا̷ي`(this))
        // An empty list gets one faint TextView and an early return, so no rows or action links
        // exist in that state.
        if (objects.isEmpty()) {
            val tvEmpty = TextView(this)
            tvEmpty.setTextColor(getColor(R.color.text_faint))
            // The string resource ID is the XOR of the literal constants and two cmp results. When
            // both cmp checks are non-negative, it is just the XOR of the literals.
            tvEmpty.text = getString(0x7f0d7008 xor 0x1dc7 xor 0xbc7
                    xor cmp(u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302.`ايمم͊͊̂ط͊ة͈͊͘͘اا͈لق̂م̷ح̀يامالط̀م̷̷̀قس͊يالاس̀͊̂ا͘ل͊`())
                    xor cmp(u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.`ل̷̀͊ا͈̀̀قيقححيلا͊ا͈͊͘مح̷̂سيلطمسقق̂ا͈͈͘ح̂͘ا͈͈̀م͘قح̷`()))
            // Return right after adding the message so the row loop never runs on an empty list.
            scrollContent!!.addView(tvEmpty)
            return
        }
        // The loop index i is handed to each action listener. It identifies the row's position in
        // this particular fetch, so the rows must be rebuilt whenever the list changes for the
        // indices to stay in step.
        for (i in objects.indices) {
            val playlist = objects[i] as ItemHolder

            val row = LinearLayout(this)
            row.orientation = LinearLayout.VERTICAL
            // The same helper is also applied to the header bar, the back button and the create
            // button, each time with a different pair of pageCodes ranges. Here the row uses the
            // ranges starting at 0 and 13.
            u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`يلحقا̂ق̷̂̀اةلا͈ةاةاا͘حط̷͈ي͘س̂لحة̷ق̀ساح̷͈͊ق̂̀͘ا͘قس͈`(row,
                    android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
                            u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d.`ق̂ح͈͘قح͊̂ما͘اقياح̀͘لةيق͊͊ق̂حسطحس̷̷͈̀حا̷͘لحححة̷ا̀ق͊`(pageCodes(), 0, 13, 2753),
                            u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`طقةق̂قاا̀ح̷قي̀قيل̷̂̀͘حيمةامةحلةسة̂ة̂ةطلقم̷͊قةي͊̀مح`(pageCodes(), 13, 13, 3139)))
            // 14 dp horizontal and 12 dp vertical padding inside each row.
            row.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12))
            val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The 8 dp bottom margin separates consecutive rows. MATCH_PARENT makes every row span
            // the container's width.
            rowParams.bottomMargin = dpToPx(8)
            row.layoutParams = rowParams

            val tvName = TextView(this)
            val builder = StringBuilder()
            // The label is assembled into a StringBuilder from a value taken from the playlist and
            // two pageCodes ranges (offsets 26 and 35), so the text is produced at run time rather
            // than read from a resource.
            u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d.`اقم̷لاماقم̷͈̀محققطق̂يةاقا̀مط͘طام̷͊͊͘يحةم̷̂̂ااا͊يل͘`(builder,
                    u627u34au337u642u358u64au627u629u34au64au642u637u627u348u358u645u337u642u627u340u644u340u644u302u629u337u302u337u34au34au358u337u340u627u34au358u64au34au642u644u627u358u34au34au348u644u62du637u340u358.`لحاقةقالا̀ا͊ساممل̂اي̷̷͊͘ح͈الالةق͊̀ح̷͘ة̷̀حم͈قلة̷قلل`(playlist),
                    u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629.`حيل̷ي͘قةاقل͊ة̷͈س̂اةسا͈ااة͘ةلل̂يي͊ا̷͊م͘م̷ااا͘ققم͊͊͘`(pageCodes(), 26, 9, 2270),
                    u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ة̷قلح̀للماةطا̂لسااحا̀ة͘اا͘مقةقاقمةمةا̷ط̀سة̂يا̷̷͈͈͊`(pageCodes(), 35, 13, 3013))
            // Appends the size of a collection obtained from the playlist, so a playlist whose
            // collection is empty shows 0 after the label.
            builder.append(u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627.`ةالةيم̷يسمقق̷͈̀لقماا̀ط͘اطح͘اق̷̷يا̂ميل̂ق͈م͘امل͈̀قط͊`(playlist).size)
            tvName.text = builder.toString()
            tvName.setTextColor(getColor(R.color.text))
            tvName.textSize = 16f
            row.addView(tvName)

            // Action links for this playlist
            val actions = LinearLayout(this)
            // Top padding of 8 dp separates the link strip from the label above it. The actions
            // layout keeps LinearLayout's default horizontal orientation, so the links sit side by
            // side.
            actions.setPadding(0, dpToPx(8), 0, 0)
            // Action code 0 for this row. The link text is a resource ID built the same way as the
            // empty-state message.
            actions.addView(createLinkView(getString(0x7f174e1d xor 0x2532
                    xor cmp(android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حمحا͈͈مل͊ايلقسقا̂لاحماط̷ةح͊͊͘ةلا͊̀͊͘͘ة̷ح̷ح̂̂ا̷̷̂̀͘`())
                    xor cmp(u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644.`ح̀م̂ق͈لق̷ا͊طا͘ق͘حة͊قاالمسقسمقح͈لحل͘الق͊ق̷̷̷̂قاية͊ة`())),
                    PlaylistActionListener(this, i, 0)))
            // Action code 1 for row i. The listener receives the same activity and index as the
            // other two links; only this code differs.
            actions.addView(createLinkView(getString(0x7f177cf8 xor 0x80d xor 0x1010
                    xor cmp(u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.`ةح̂طلسايح͊ةا̂طحيا͈̂سساقال͊͘ياطط̷حل͈اممي̂ة̀ةاط̂͘ي͈ي`())
                    xor cmp(u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a.`ةي͈̀م͊قلةح͊ق̂͘ح͈ق͈ح͈لققسط̂͘يطا͘حة̷͘ا̷̷͊ملق̀͊͘ةا͊͘ا`())),
                    PlaylistActionListener(this, i, 1)))
            // Action code 2 for row i; this completes the three links, coded 0, 1 and 2.
            actions.addView(createLinkView(getString(0x7f0d762a xor 0x145a xor 0x147d
                    xor cmp(u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a.`ق͈قاق͘م̷͈سيةق͈ق͘يطي͈͈͈͊ة͘ط͈ق͘م̀قق̂م͈͊يلحمة̷̷͈̀͘͘لق`())
                    xor cmp(u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302.`يقق̷͈͊يققط̷ا̷͊͘ا̷͊͘امقلاييالمحال̷ق̂ا̂يححيقم̀سيحمل̂`())),
                    PlaylistActionListener(this, i, 2)))
            // The link strip is added after the label, so each row reads as the label with its
            // links underneath.
            row.addView(actions)

            scrollContent!!.addView(row)
        }
    }

    /**
     * Builds a clickable accent-colored label. It has only right padding (14 dp): adjacent links
     * are spaced apart, while the first link stays flush with the row's label.
     */
    fun createLinkView(text: String, listener: View.OnClickListener): TextView {
        val tv = TextView(this)
        tv.text = text
        tv.setTextColor(getColor(R.color.accent2))
        tv.setPadding(0, 0, dpToPx(14), 0)
        tv.setOnClickListener(listener)
        return tv
    }

    /**
     * The repository is created before any views are built. scrollContent is assigned partway
     * through this method, so populatePlaylists is only valid once the method has reached that
     * point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.repository = PlaybackHistoryStore(this, 1)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // The root layout is passed, together with the result of a call given this activity, to a
        // helper before any children are added.
        u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.`ق͈̂͘ا͈ل̷يق͈̂اة̂ي͈ةامط̂مةاي̷̂̂͘ةاقا̂حا̀̂̀ققلق̷͈͈̀̂͘`(root,
                u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`لي͈̂ا͊̂يم̷̷̀ا͘ق̷ة̂ق͘ي̷̀ق̷لقاق͈͈͘ق̷̷ا͘ا̷قا͊حيمسةل̷͈`(this))

        // Header Bar
        val headerBar = LinearLayout(this)
        // CENTER_VERTICAL lines up the 42 dp back button and the title text on a common horizontal
        // centre.
        headerBar.gravity = Gravity.CENTER_VERTICAL
        u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`يلحقا̂ق̷̂̀اةلا͈ةاةاا͘حط̷͈ي͘س̂لحة̷ق̀ساح̷͈͊ق̂̀͘ا͘قس͈`(headerBar,
                android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
                        u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337.`امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا`(pageCodes(), 48, 21, 1201),
                        u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629.`يحةيلسياا̂يةا̷ح̷̷̀حا̷̀͘اةممسحلقا͘م̂ق͘ا̀امة̀̂ل̀ا͈ل̂`(pageCodes(), 69, 13, 2435)))
        // 16 dp top padding, with 8 dp on the other sides.
        headerBar.setPadding(dpToPx(8), dpToPx(16), dpToPx(8), dpToPx(8))
        val backButton = ImageButton(this)
        // Icon from a drawable resource; the helper call below adds further setup using the ranges
        // at offsets 82 and 95.
        backButton.setImageResource(R.drawable.ic_back)
        u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`يلحقا̂ق̷̂̀اةلا͈ةاةاا͘حط̷͈ي͘س̂لحة̷ق̀ساح̷͈͊ق̂̀͘ا͘قس͈`(backButton,
                android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
                        u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627.`قي͈͊ةلةا̷حقاحقققمسحام͈̀ة̷ام̷͈ي͈قااح̷يا͊ا̂ا̷̷قلققال`(pageCodes(), 82, 13, 2589),
                        u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340.`ي͊مال̂ح͊ا̷̂ي̷̂ةا͊͘حقمق̂قي͈͘ل̀̂͊ط̂س͈س̀ق͘ممةا̀̀يق̀اق`(pageCodes(), 95, 13, 3169)))
        // Header code 0 belongs to the back button; code 1 goes to the create button further down,
        // and both share the HeaderActionListener type.
        backButton.setOnClickListener(HeaderActionListener(this, 0))
        // This addView overload takes width and height in pixels, giving a 42 dp square button.
        headerBar.addView(backButton, dpToPx(42), dpToPx(42))

        val title = TextView(this)
        // The title's resource ID mixes in only one cmp result, unlike the buttons, which use two.
        title.text = getString(0x7f17abd3 xor 0xd88
                xor cmp(u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627.`اي̂ا̂ل͈͈̂̂͊ا͈͈͊͘ط̷̷ق̷͈͈ام͘سما͊مس͘ق͊احقاقطق̷ييقامقم`()))
        title.setTextColor(getColor(R.color.text))
        title.textSize = 18f
        // A null typeface with Typeface.BOLD keeps the default family in its bold style.
        title.setTypeface(null, Typeface.BOLD)
        // 10 dp left padding spaces the title from the back button.
        title.setPadding(dpToPx(10), 0, 0, 0)
        headerBar.addView(title)

        val createBtn = TextView(this)
        // The create button's label resource ID is built the same way as the other labels:
        // literals XOR two cmp results.
        createBtn.text = getString(0x7f0d426b xor 0x24ec xor 0x167b
                xor cmp(u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.`ماليححقحل͈̀محايةح̷يلط͈͊͘͘سحقطحيحي͊مق͈̀ي̂ق͘اةي̀اح̷ا`())
                xor cmp(u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a.`ا̷ااققق̂حام͘قييياس͈͈͘اح͈ل̀س̂̀ا͊لق͘ق͈ح͘قححق͘ي͘ق͈ق̷͈`()))
        createBtn.setTextColor(getColor(R.color.white))
        u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337.`يلحقا̂ق̷̂̀اةلا͈ةاةاا͘حط̷͈ي͘س̂لحة̷ق̀ساح̷͈͊ق̂̀͘ا͘قس͈`(createBtn,
                android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷`(
                        u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.`قي͘ةا͈͈̀͊ا͊͘ق͘اقققق͈ط͈͘ية͘ققققح͈ق̂͘يقل̷̷̷ل̀ا͊سل͈اة`(pageCodes(), 108, 17, 2144),
                        u627u642u627u627u627u644u340u629u645u627u340u340u348u337u629u358u627u340u302u34au627u64au358u645u645u62du644u64au644u642u340u337u302u62du62du62du302u337u637u627u340u629u637u642u64au337u642u642u340u34a.`ا͊ق̷̀͘يةمي͈͈͊قم͈ة͈يح̂͘اة̷͈قطةاح̷͈مةا̷͈͊مماقق̀ققاا͈`(pageCodes(), 125, 13, 1504)))
        // Centers the label within the full-width button.
        createBtn.gravity = Gravity.CENTER
        createBtn.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12))
        val createParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Side margins of 14 dp match the horizontal padding of scrollContent, so the button and
        // the rows share the same edges.
        createParams.setMargins(dpToPx(14), dpToPx(4), dpToPx(14), dpToPx(8))
        createBtn.layoutParams = createParams
        // Code 1 distinguishes this tap from the back button's code 0 inside HeaderActionListener.
        createBtn.setOnClickListener(HeaderActionListener(this, 1))

        val scrollView = ScrollView(this)
        // From here on scrollContent is non-null, which is what the !! dereferences in
        // populatePlaylists rely on.
        scrollContent = LinearLayout(this)
        scrollContent!!.orientation = LinearLayout.VERTICAL
        // The 24 dp bottom padding leaves space below the last row when the list is scrolled to
        // its end.
        scrollContent!!.setPadding(dpToPx(14), dpToPx(4), dpToPx(14), dpToPx(24))
        scrollView.addView(scrollContent)

        // Adding order fixes the vertical stacking: header, then create button, then the
        // scrollable list.
        root.addView(headerBar)
        root.addView(createBtn)
        root.addView(scrollView)
        setContentView(root)
        // Runs after setContentView, so the helper is given this activity with its full view
        // hierarchy already attached.
        u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.`احم͊ط̷͘ق͈ح̀ح̷͈͊ق̷̀اط͊ح̷ةا̷ي͊محق͈طا͊سماا̷͈͊ح̀ا̂ققل͈`(this)
    }
}
