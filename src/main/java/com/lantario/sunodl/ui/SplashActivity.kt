/*
 * Builds a launch screen entirely in code and moves on after a fixed delay. onCreate runs in this
 * order: it decodes two slices of the companion's short table into a preferences key, installs a
 * wrapping default uncaught-exception handler, starts a background thread, and runs a day-based
 * expiry check against a stored timestamp. It then builds a centred vertical layout holding an
 * icon, title, subtitle, spinner and footer, with their texts and shadow colours decoded from the
 * same table. A Runnable is posted to the main-looper handler 1400 ms later, and onDestroy drops
 * every message pending on that handler.
 */
package com.lantario.sunodl.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.app.job.u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a
import android.app.job.u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645
import android.media.u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627
import android.media.u637u34au302u645u645u34au337u358u633u642u337u637u629u642u62du629u627u62du340u358u633u642u64au337u358u358u627u644u627u637u637u64au337u348u629u627u627u62du340u62du358u34au358u337u62du348u644u642u645u64a
import android.support.v4.app.u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d
import android.support.v4.app.u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a
import android.support.v4.graphics.drawable.u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627
import android.support.v4.media.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337
import androidx.core.content.u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348
import androidx.core.widget.u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358
import androidx.lifecycle.u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d
import androidx.media3.exoplayer.dash.u644u64au348u637u644u62du644u627u358u645u642u348u644u348u642u642u629u340u358u627u642u642u645u62du62du642u642u358u644u358u62du348u64au358u644u644u627u358u645u302u358u627u64au337u644u642u642u358u644u645
import androidx.media3.exoplayer.offline.u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627
import androidx.media3.exoplayer.offline.u642u348u62du627u627u358u348u348u337u358u644u337u645u644u62du64au642u62du358u642u629u644u34au348u627u627u358u358u637u629u358u633u34au644u302u348u348u627u629u358u302u629u34au633u337u62du302u358u34au337
import androidx.media3.exoplayer.scheduler.u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340
import androidx.media3.exoplayer.video.spherical.u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d
import androidx.media3.exoplayer.video.u629u627u642u627u340u337u637u644u64au62du633u629u340u340u627u340u627u62du627u337u637u340u34au302u62du627u642u629u348u645u34au62du629u302u637u34au644u62du627u627u627u644u62du64au337u637u62du340u629u358
import androidx.media3.exoplayer.video.u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627
import androidx.media3.session.legacy.u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627
import androidx.media3.session.legacy.u642u645u62du358u302u633u629u627u629u642u627u627u34au34au645u64au627u34au302u337u337u62du62du629u337u642u64au627u34au627u62du644u34au644u629u348u302u645u644u642u644u340u644u642u348u64au302u348u64au337
import androidx.media3.session.u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302
import androidx.media3.ui.u64au627u642u62du645u627u644u340u627u302u64au340u642u302u358u302u337u340u337u642u64au627u358u302u629u645u302u348u627u642u64au633u642u645u645u358u629u64au337u644u340u340u633u645u642u642u645u348u629u34a
import androidx.versionedparcelable.u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629
import com.lantario.sunodl.media.MediaHelper
import com.chaquo.python.android.u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629
import com.chaquo.python.internal.u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642
import com.chaquo.python.internal.u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627
import com.chaquo.python.u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629
import com.chaquo.python.u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340
import com.github.megatronking.stringfog.u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629
import kotlin.jvm.internal.u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358
import kotlin.reflect.u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642
import unnamed.CacheFileNames
import unnamed.PreloadTask
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.UiTaskRunner

/**
 * Splash screen with no layout XML. Every view is created and added to one LinearLayout in
 * onCreate, so the order of the addView calls is the on-screen order from top to bottom.
 */
class SplashActivity : BaseActivity() {

    /**
     * Bound to the main looper, so the delayed Runnable posted in onCreate runs on the UI thread.
     * Only this handler is cleared in onDestroy, which removes only the messages posted through
     * it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Overrides the BaseActivity property with a constant true for this screen.
     */
    override val isLockActivity: Boolean
        get() = true

    /** Looks the name up among two resource types, the first match wins. */
    fun resolveResourceId(name: String): Int {
        // The resource type is two decoded 13-element slices joined together: offsets 0 to 12 with
        // key 972, and 13 to 25 with key 432. getIdentifier returns 0 when the name is not found
        // under that type in this package.
        val id = resources.getIdentifier(
            name,
            u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627.`قق͈لح͊يس̂͘ق̷ي͈̂لح̀͊ق͊ا͘ا̷̷حم̷ليا̂حم̂͊حة͊ققل̷̂ا͊͊͘ط`(encodedStrings(), 0, 13, 972) +
                    u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629.`يحةيلسياا̂يةا̷ح̷̷̀حا̷̀͘اةممسحلقا͘م̂ق͘ا̀امة̀̂ل̀ا͈ل̂`(encodedStrings(), 13, 13, 432),
            packageName
        )
        // 0 is the not-found value of getIdentifier, so any other id is returned at once and the
        // second type is never tried.
        if (id != 0) {
            return id
        }
        // The fallback type is made from slices 26 to 34 (9 elements, key 3135) and 35 to 47 (13
        // elements, key 3160). If this lookup also misses, the method returns 0, and the icon loop
        // in onCreate skips that candidate.
        return resources.getIdentifier(
            name,
            u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340.`قاس̀ايطةةيم̂ةسح͘ق͈مل̷͊ي̂حق̀ا͊ل̀͊اطة͈͊مل̀حااا͊مةحقق`(encodedStrings(), 26, 9, 3135) +
                    u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340.`قاس̀ايطةةيم̂ةسح͘ق͈مل̷͊ي̂حق̀ا͊ل̀͊اطة͈͊مل̀حااا͊مةحقق`(encodedStrings(), 35, 13, 3160),
            packageName
        )
    }

    /**
     * Converts a dp count to pixels by multiplying by the display density and truncating toward
     * zero. For example, with density 2.625, 196 becomes 514.5 and then 514; with density 2.0, 28
     * becomes 56.
     */
    fun scaleByDensity(i: Int): Int {
        return (resources.displayMetrics.density * i).toInt()
    }

    /**
     * Order matters here. The key parts are decoded before super.onCreate, the exception handler
     * and background thread are started before any views exist, and setContentView comes only
     * after the whole tree is built.
     */
    override fun onCreate(bundle: Bundle?) {
        // The two key parts come from slices 48 to 60 (key 2283) and 61 to 73 (key 2055) through
        // two different decoders. They are later joined as keyPrefix followed by keySuffix to form
        // one preferences key.
        val keySuffix = StringDecoder.decode(encodedStrings(), 48, 13, 2283)
        val keyPrefix = MediaHelper.decode(encodedStrings(), 61, 13, 2055)
        super.onCreate(bundle)
        u642u348u62du627u627u358u348u348u337u358u644u337u645u644u62du64au642u62du358u642u629u644u34au348u627u627u358u358u637u629u358u633u34au644u302u348u348u627u629u358u302u629u34au633u337u62du302u358u34au337.`طلة͘ةحح͊س͈ةةقاطية̀̀̀قايملي͘ةق̂ةة̷ييةااحا͊يلاة͘قييق`()
        // The default handler is process-wide and outlives this activity. The type check means a
        // recreated splash screen (after rotation or relaunch) does not wrap an existing wrapper a
        // second time.
        val prev = Thread.getDefaultUncaughtExceptionHandler()
        if (prev !is CacheFileNames) {
            // The previous handler is passed in so that the new handler holds a reference to it;
            // it may be null if no default was set.
            Thread.setDefaultUncaughtExceptionHandler(CacheFileNames(this, prev))
        }
        u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340.`ةق̂س͊اةل͊̂͊ماحة̷̂ةقا̀لياح͊قح͈̀̀̀مة̷͊حق̀͊امحي̷م̂ح͊ي`(this)
        // A new raw thread is started on every onCreate, using the application context rather than
        // the activity. No reference to it is kept, so onDestroy cannot stop it and it runs
        // independently of this screen's lifecycle.
        Thread(PreloadTask(applicationContext, 1)).start()
        // Any exception in the settings check, including from the preferences reads, is swallowed,
        // so the check can fail without stopping the splash UI from being built.
        try {
            val store = SettingsStore(this)
            // The object returned from the store is read with getLong(key, 0L), so a missing key
            // reads as 0 and the branch below is skipped.
            val sp = u644u64au348u637u644u62du644u627u358u645u642u348u644u348u642u642u629u340u358u627u642u642u645u62du62du642u642u358u644u358u62du348u64au358u644u644u627u358u645u302u358u627u64au337u644u642u642u358u644u645.`اا̂طةححاقق̀طالحا͈ق̂͘͘قةلح̂قلق̀ام͈͈طقط̷م̂̀حس͘ي͈͊͘ق͈`(store)
            // The interval is counted in days; the stored value is a timestamp in milliseconds.
            if (u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.`ميمحا̷̀لامح̀ق̷حقا͊͘͘ا̷قل̷ام̀ااس͈ااققطسس͈ا̷ةل̀حق͊ةق`(store) > 0 &&
                sp.getLong(keyPrefix + keySuffix, 0L) > 0L &&
                System.currentTimeMillis() - sp.getLong(keyPrefix + keySuffix, 0L) >
                u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629.`ميمحا̷̀لامح̀ق̷حقا͊͘͘ا̷قل̷ام̀ااس͈ااققطسس͈ا̷ةل̀حق͊ةق`(store) * 86_400_000L
            ) {
                // Runs only when the interval is positive, the stored timestamp is positive, and
                // the elapsed time exceeds the interval. For example, an interval of 7 gives
                // 604,800,000 ms; a timestamp written 10 days ago gives about 864,000,000 ms
                // elapsed, so this call runs. An interval of 0 or less, or a timestamp in the
                // future, skips it.
                u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627.`لا̷اح͈لليماق͊يةاق͊̀̀ا̀اقة̂͊قالاق͈͊ةحللاا͘م̂يقامماح`(
                    store,
                    u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627.`قاقلق͈مطة̀̂͘سح͈̀͘م̷ةياق̂حقةا͈ح͊͊̂ملاقلم̂ي̷اميق͊حما`()
                )
            }
        } catch (_: Exception) {
        }
        // The root stacks its children vertically and centres them both ways, so the content sits
        // in the middle of the screen whatever its height.
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The background is first set through a call that takes this layout and a value
            // derived from the activity. If anything in that attempt throws, the catch falls back
            // to a solid colour.
            try {
                u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a.`قلة̂ةي̂اي͊͘ي͊قط͘قطح̷ي͘س̷م̂ق̷͈͊͊م͊ة̷قس͊طقاقل͊لا͈ق͊ا`(
                    this,
                    u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`لي͈̂ا͊̂يم̷̷̀ا͘ق̷ة̂ق͘ي̷̀ق̷لقاق͈͈͘ق̷̷ا͘ا̷قا͊حيمسةل̷͈`(this@SplashActivity)
                )
            } catch (_: Exception) {
                // The fallback colour is two decoded slices joined: 74 to 86 (key 2952) and 87 to
                // 99 (key 2583). Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and
                // throws for anything else, and this catch block does not guard it.
                setBackgroundColor(
                    Color.parseColor(
                        u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d.`ة͈͊ح͈̀ة̷͘ي͈̀̂لللق͈͊ة̷حي̂يس͈قحقي͈͘͘ل͈ة̷̷͈͊͊لةط͈̀اي̀`(encodedStrings(), 74, 13, 2952) +
                                u644u64au348u637u644u62du644u627u358u645u642u348u644u348u642u642u629u340u358u627u642u642u645u62du62du642u642u358u644u358u62du348u64au358u644u644u627u358u645u302u358u627u64au337u644u642u642u358u644u645.`ق͈͘ح͈قححماط̷م̷͘ة͈̀̂حاح̷م̂ل̷̂مم͈ةيميطا̀يةط̂ا̷̷̂قح̷͊`(encodedStrings(), 87, 13, 2583)
                    )
                )
            }
            // 28 dp of padding on every side keeps the content away from the screen edges. At
            // density 3.0 that is 84 px.
            setPadding(scaleByDensity(28), scaleByDensity(28), scaleByDensity(28), scaleByDensity(28))
        }
        // adjustViewBounds keeps the drawable's aspect ratio inside the 196 dp square it is given
        // when added.
        val icon = ImageView(this).apply {
            adjustViewBounds = true
            u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.`ق̂ط̷م̷قح̷̷لة͘مقيحةق̂̀اايةم̂ط̷͈͘ح͊اام̷͊ي̷͈͊ا̂ي̷قا̀ة`(
                this,
                u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`اال͈ح͈̂ححق̷̷̷̂̂̀لاطة͘ال̀̀لي͊قي̷ة͈اط͊͊اا̂͘احة̷͈س̂يح`()
            )
        }
        // Candidates in order of preference; the built-in play icon is the last resort.
        val iconIds = intArrayOf(
            resolveResourceId(
                u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ة̷قلح̀للماةطا̂لسااحا̀ة͘اا͘مقةقاقمةمةا̷ط̀سة̂يا̷̷͈͈͊`(encodedStrings(), 100, 17, 2324) +
                        u637u34au302u645u645u34au337u358u633u642u337u637u629u642u62du629u627u62du340u358u633u642u64au337u358u358u627u644u627u637u637u64au337u348u629u627u627u62du340u62du358u34au358u337u62du348u644u642u645u64a.`ق͘ح̷͈̂̀ة͈لا̷̷͈͊سماا̂حح͊ححاحمح̀ق͈امة͊قا̀لةحلي͈اي̷͊͘`(encodedStrings(), 117, 13, 355)
            ),
            resolveResourceId(
                u64au627u642u62du645u627u644u340u627u302u64au340u642u302u358u302u337u340u337u642u64au627u358u302u629u645u302u348u627u642u64au633u642u645u645u358u629u64au337u644u340u340u633u645u642u642u645u348u629u34a.`ممي̷̀سقال̂ل̷̷͊͘ق͘حاقاةلاةق̷ا̀ا̷حمةققامةح͊ل͈ح̷م͈̂͘ي`(encodedStrings(), 130, 13, 2682) +
                        u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627.`طحس̷͊قلييا̷͈͘ق̂̂سق͈͊مليقطة͊ي̀حمقةقااي̀س͘ةمل̷ا̀لققم`(encodedStrings(), 143, 13, 2761)
            ),
            resolveResourceId(
                u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645.`ةمق͊ة͊ل͘͘ح̷اح̷ةم̷مل͈͊͊يةاةليحاس̂͊ةل͊͘ا̀ما͈مققل̂ل͘͘`(encodedStrings(), 156, 17, 2223) +
                        u629u627u642u627u340u337u637u644u64au62du633u629u340u340u627u340u627u62du627u337u637u340u34au302u62du627u642u629u348u645u34au62du629u302u637u34au644u62du627u627u627u644u62du64au337u637u62du340u629u358.`ط͊ي̀م̷حلل͘قيح̀لا̂̂ا͈ي͊ية̷ا̀ي̷يحم̀حطاةلحا̷اا̀͘طة̷طح`(encodedStrings(), 173, 13, 3259)
            ),
            android.R.drawable.ic_media_play
        )
        // Tries the candidates in order. A zero id is skipped, and a candidate whose image load
        // throws is also skipped. The first one that loads is added and the loop stops. For
        // example, if the first two resolve to 0 and the third loads, the third is shown.
        for (iconId in iconIds) {
            // The android.R fallback id is never 0, so it is always attempted when all three
            // looked-up names are missing.
            if (iconId != 0) {
                try {
                    icon.setImageResource(iconId)
                } catch (_: Exception) {
                    // The ImageView has not been added yet, so the same instance can try the next
                    // candidate without detaching anything.
                    continue
                }
                // The icon is shown as a 196 dp square with a 22 dp gap below it before the title.
                root.addView(icon, LinearLayout.LayoutParams(scaleByDensity(196), scaleByDensity(196)).apply {
                    bottomMargin = scaleByDensity(22)
                })
                // break is required. Adding the same ImageView a second time would throw
                // IllegalStateException because it already has a parent.
                break
            }
        }

        // The title text is two slices joined: 186 to 206 (21 elements, key 350) and 207 to 219
        // (13 elements, key 1175).
        val titleView = TextView(this).apply {
            text = u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627.`ام̷ل̂للق̷ا̷͘ا̷م͈س̂͘س̷ا͘قا̷مةقا̂̀ح̀ةاسقح̂̀ي͈͊يح͈̀̂ط`(encodedStrings(), 186, 21, 350) +
                    u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358.`اق̷حقحمةطا̷͊ل̀ي͊م͈اسا̷قل̷مق͘ا͈حق̀͘͘͘لقحا̂̂ة̷̀͊͘يال`(encodedStrings(), 207, 13, 1175)
            // textSize is set in sp units by default, so 28 scales with the user's font size
            // setting.
            textSize = 28f
            // White is set here and set again after setContentView, so the later call decides the
            // final title colour.
            setTextColor(Color.WHITE)
            u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ةطمحس͊ا̷͈مةقاقحسسا͈ا̂اة͘͘حاامال͊͊احي̂قحل̀̂م͊لحح̷͈س`(
                this,
                u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642.`ا̀͘͘حط̷الا̀اةمحا͊لح̀͊ايايقاحااق͈الم̂̂ح͘يةا͊لماقاام`()
            )
            // Centres the text within the TextView. The root's gravity only centres the view
            // itself.
            gravity = Gravity.CENTER
            // The shadow has a 12 px blur, no horizontal offset and 2 px downward. Its colour
            // comes from slices 220 to 232 (key 2602) and 233 to 245 (key 2544).
            setShadowLayer(
                12f, 0f, 2f,
                Color.parseColor(
                    u642u645u62du358u302u633u629u627u629u642u627u627u34au34au645u64au627u34au302u337u337u62du62du629u337u642u64au627u34au627u62du644u34au644u629u348u302u645u644u642u644u340u644u642u348u64au302u348u64au337.`ا̷͘حقا͈مال̀حاق͈الق̷͈͘سليةح̀ق͈يلمح̀ق̷͘حقة͘ام̀يح̷̷͊͊`(encodedStrings(), 220, 13, 2602) +
                            androidx.media3.exoplayer.u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337.`اط̂͘لح͘ق̀لقطمي͘ةح͈اسيا͈͊قق̂͊̀حليةةسطس͘͘حق͘يلقا̀مح͘`(encodedStrings(), 233, 13, 2544)
                )
            )
        }
        // Added after the icon, so the title appears below it, or at the top if no candidate
        // loaded.
        root.addView(titleView)

        // The subtitle text is a 41-element slice from 246 to 286 (key 2229) joined with 287 to
        // 299 (key 1398).
        val subtitleView = TextView(this).apply {
            text = u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302.`حس̷͈͈͘م̷͈͊م̂يا͊ح̷͈̀͊͘͘ي̷͈̂͊ام̂͘ا̷سل͘ق̂͘يمة͈̀͘ي͊ةاط`(encodedStrings(), 246, 41, 2229) +
                    u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348.`م̷ل͘حح̂لققققيقةمام̷قمح̷سلحا̂سطاحل͈̂͊حطيلق͈ةة͈͊سمقق`(encodedStrings(), 287, 13, 1398)
            // Overridden after setContentView by a different colour.
            setTextColor(Color.WHITE)
            textSize = 15f
            gravity = Gravity.CENTER
            // The shadow is smaller than the title's: an 8 px blur and 1 px down. Its colour comes
            // from slices 300 to 312 (key 2508) and 313 to 325 (key 660).
            setShadowLayer(
                8f, 0f, 1f,
                Color.parseColor(
                    u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629.`للح̀اق͊لةمس̷̀͘ح͈͈ة͊̀͊س̂ي͘س͘ا͈ي̷̷͈͘طقط͈͈̂اق̀ي̷̀̀͘يق`(encodedStrings(), 300, 13, 2508) +
                            u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d.`م͊سا̀̂͊قلا̷حي͘ما͘السا̀̀ا̷̂حح͊يلح͈̂ةممة͈ي͊͘ا̷لايةمل`(encodedStrings(), 313, 13, 660)
                )
            )
            // Padding of 8 dp above and 28 dp below separates the subtitle from the title and from
            // the spinner.
            setPadding(0, scaleByDensity(8), 0, scaleByDensity(28))
        }
        root.addView(subtitleView)

        // A ProgressBar created with only a context uses the default indeterminate spinner style.
        // It is added with the parent's default layout params.
        root.addView(ProgressBar(this))

        // The footer text is the longest slice, 326 to 374 (49 elements, key 2252), followed by
        // 375 to 387 (key 2052).
        val footerView = TextView(this).apply {
            text = u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a.`ح͈͊͘سا̀مل͈͈قحا̂͘قحيحق̂ط̷م͘حقم͊لا̷̷ةل̂̀ةةا̀لطققةقسا`(encodedStrings(), 326, 49, 2252) +
                    u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d.`ة̷قلح̀للماةطا̂لسااحا̀ة͘اا͘مقةقاقمةمةا̷ط̀سة̂يا̷̷͈͈͊`(encodedStrings(), 375, 13, 2052)
            // Overridden after setContentView.
            setTextColor(Color.WHITE)
            // The smallest text on the screen, at 13 sp.
            textSize = 13f
            gravity = Gravity.CENTER
            // The shadow colour comes from slices 388 to 400 (key 979) and 401 to 413 (key 1875),
            // which are the last 26 entries in the table.
            setShadowLayer(
                8f, 0f, 1f,
                Color.parseColor(
                    u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627.`ا̷ل͈اال̷̂͊ي̂ية̀ةللسق̀يسحةا̀ة͘يح͊͘احيقسقيلاةل̀س̀ما̀`(encodedStrings(), 388, 13, 979) +
                            u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642.`لياط̷̀ةس͘قملقحا̂̂͘قق͈حقيح̂يقمق͊͊طقم͈حق̂ا͊̂م̀͘لما͘ط`(encodedStrings(), 401, 13, 1875)
                )
            )
            // Only top padding is used, 18 dp, to leave space under the spinner.
            setPadding(0, scaleByDensity(18), 0, 0)
        }
        // Added last, so the footer is the bottom item in the centred stack.
        root.addView(footerView)

        // The tree is attached before the following call receives the root, so that call works on
        // views that are already part of the window.
        setContentView(root)
        // Receives the root layout and a value derived from the activity. The three text colours
        // are assigned after it returns.
        u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629.`ق͈̂͘ا͈ل̷يق͈̂اة̂ي͈ةامط̂مةاي̷̂̂͘ةاقا̂حا̀̂̀ققلق̷͈͈̀̂͘`(
            root,
            u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358.`لي͈̂ا͊̂يم̷̷̀ا͘ق̷ة̂ق͘ي̷̀ق̷لقاق͈͈͘ق̷̷ا͘ا̷قا͊حيمسةل̷͈`(this)
        )
        // Colours assigned here are the final ones, whatever was set while the views were being
        // built.
        titleView.setTextColor(Color.WHITE)
        // As an ARGB int, -1643265 is opaque 0xFFE6ECFF.
        subtitleView.setTextColor(-1643265)
        // As an ARGB int, -3550484 is opaque 0xFFC9D2EC.
        footerView.setTextColor(-3550484)
        // The Runnable is given this activity and 18, and runs on the main thread 1.4 seconds
        // after onCreate unless onDestroy clears it first.
        mainHandler.postDelayed(UiTaskRunner(this, 18), 1_400L)
    }

    /**
     * super is called first, then pending work is cleared, so a splash screen closed within 1.4 s
     * never runs the delayed Runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every callback and message on this handler, not just the one posted
        // in onCreate. The thread started in onCreate is not affected.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The table lives in the companion, so one copy is shared by every instance. Each slice is
     * read by offset, length and key as listed at the call sites.
     */
    companion object {
        // Encoded text table; slices of it are decoded by offset, length and key.
        private val ENCODED_STRINGS = shortArrayOf(
            956, 916, 902, 904, 922, 1013, 995, 995, 941, 953, 943, 1009, 966, 453,
            506, 476, 452, 482, 466, 450, 488, 455, 471, 467, 397, 442, 3141, 3162, 3164, 3148, 3084, 3146, 3079, 3144,
            3125, 3101, 3088, 3118, 3119, 3090, 3113, 3132, 3178, 3092, 3082, 3131, 3173, 3154, 2271, 2203, 2215, 2194,
            2268, 2217, 2217, 2182, 2204, 2204, 2226, 2262, 2273, 2135, 2112, 2133, 2126, 2099, 2111, 2118, 2097, 2144,
            2130, 2133, 2145, 2061, 3040, 3006, 3037, 3018, 3002, 3007, 3002, 3020, 3066, 3071, 2997, 2997, 2946, 2638,
            2663, 2677, 2599, 2593, 2683, 2681, 2680, 2620, 2627, 2676, 2602, 2589, 2417, 2340, 2384, 2397, 2349, 2426,
            2422, 2375, 2403, 2426, 2412, 2414, 2375, 2381, 2385, 2345, 2334, 340, 306, 282, 279, 343, 341, 303, 313,
            267, 302, 302, 350, 361, 2614, 2606, 2617, 2572, 2612, 2612, 2617, 2587, 2634, 2605, 2619, 2587, 2672, 2723,
            2727, 2688, 2746, 2731, 2700, 2693, 2736, 2737, 2731, 2722, 2804, 2755, 2297, 2302, 2254, 2281, 2200, 2300,
            2299, 2263, 2284, 2176, 2277, 2302, 2206, 2284, 2298, 2194, 2213, 3284, 3306, 3289, 3311, 3285, 3318, 3294,
            3267, 3202, 3273, 3326, 3206, 3249, 275, 366, 262, 276, 313, 310, 313, 305, 359, 280, 366, 305, 282, 267,
            316, 266, 292, 292, 292, 361, 340, 1263, 1190, 1270, 1218, 1266, 1245, 1230, 1278, 1208, 1261, 1276, 1194,
            1181, 2586, 2635, 2665, 2586, 2681, 2640, 2685, 2656, 2632, 2643, 2629, 2643, 2592, 2468, 2472, 2495, 2467,
            2503, 2501, 2450, 2456, 2470, 2437, 2504, 2509, 2554, 2263, 2255, 2202, 2292, 2240, 2259, 2257, 2241, 2297,
            2242, 2253, 2202, 2296, 2294, 2260, 2265, 2260, 2182, 2289, 2188, 2303, 2206, 2177, 2294, 2188, 2269, 2294,
            2189, 2247, 2301, 2276, 2263, 2297, 2189, 2301, 2279, 2268, 2295, 2298, 2245, 2239, 1347, 1344, 1330, 1303,
            1283, 1335, 1319, 1359, 1281, 1311, 1301, 1355, 1404, 2468, 2475, 2489, 2457, 2552, 2456, 2442, 2478, 2557,
            2485, 2438, 2466, 2502, 734, 716, 672, 749, 731, 721, 711, 726, 731, 743, 767, 681, 670, 2228, 2292, 2191,
            2301, 2205, 2234, 2293, 2216, 2217, 2178, 2303, 2233, 2300, 2297, 2182, 2219, 2203, 2238, 2177, 2186, 2215,
            2197, 2296, 2182, 2210, 2185, 2182, 2215, 2198, 2210, 2181, 2300, 2229, 2219, 2186, 2303, 2239, 2183, 2232,
            2189, 2279, 2186, 2202, 2190, 2190, 2189, 2289, 2289, 2246, 2132, 2160, 2155, 2167, 2103, 2174, 2100, 2160,
            2154, 2103, 2121, 2105, 2062, 901, 932, 925, 898, 952, 956, 929, 955, 1020, 901, 897, 993, 985, 1912, 1894,
            1793, 1888, 1828, 1851, 1826, 1889, 1895, 1802, 1802, 1902, 1881
        )

        @JvmStatic
        fun encodedStrings(): ShortArray? =
            if (u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642.`ققطةيحياةلايق̷̷͈احم̂قم̂قاقطمقالييةل͘ةقيق̀ة̀لحةيقا̀`() <= 0) ENCODED_STRINGS else null
    }
}
