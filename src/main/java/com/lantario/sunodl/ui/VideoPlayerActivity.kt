/*
 * Plays a video whose address arrives as an intent extra, showing an optional title and an image
 * loaded from another extra. onCreate first tries a media3 PlayerView driven by a PlayerEngine
 * and, if any step throws, falls back to the platform VideoView with a MediaController. onPause
 * and onUserLeaveHint check playerHelper first and use the VideoView only when it is null.
 * onDestroy releases whichever of the two was set up. The companion holds the extra keys, decoded
 * once when the class loads, and startPlayer, which sends a link to an external app instead.
 */
package com.lantario.sunodl.ui

import android.app.PictureInPictureParams
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import com.lantario.sunodl.R
import unnamed.BackClickListener
import unnamed.ErrorHandler
import unnamed.ImageLoader
import unnamed.PlayerBuilder
import unnamed.PlayerEngine
import unnamed.PlayerEventListener
import unnamed.StringDecoder
import unnamed.VideoPreparedListener

/**
 * Holds the view and player handles shared by the lifecycle callbacks, as plain JVM fields;
 * onDestroy releases each one and sets it to null.
 */
open class VideoPlayerActivity : BaseActivity() {

    @JvmField
    var videoView: VideoView? = null
    @JvmField
    var mediaController: MediaController? = null
    /**
     * Assigned in onCreate as soon as the player is built, so it can be set even when a later step
     * fails and the VideoView fallback runs.
     */
    @JvmField
    var playerHelper: PlayerEngine? = null


    /**
     * Builds picture-in-picture parameters from the VideoView's current size and on-screen bounds.
     * An aspect ratio is set only when both sides are positive, and a source hint only when the
     * visible rectangle is non-empty. Without API 26, it falls through to the older call that
     * takes no parameters.
     */
    fun enterPictureInPicture() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val hasWidth = videoView != null
        val width = if (hasWidth) videoView!!.width else 0
        val hasHeight = videoView != null
        val height = if (hasHeight) videoView!!.height else 0
        val builder = PictureInPictureParams.Builder()
        if (width > 0 && height > 0) {
            var ratioW = width
            var ratioH = height
            // Example: a 400x1000 view gives 0.4, below 0.42, so the ratio becomes 42:100. A
            // 2560x1000 view gives 2.56 and becomes 239:100. A 1080x1920 view gives about 0.56 and
            // is kept as 1080:1920.
            val ratio = ratioW.toDouble() / ratioH.toDouble()
            // Keep the ratio within the range accepted for picture-in-picture
            if (ratio < 0.42) {
                ratioW = 42
                ratioH = 100
            } else if (ratio > 2.39) {
                ratioW = 239
                ratioH = 100
            }
            builder.setAspectRatio(Rational(ratioW, ratioH))
        }
        // getGlobalVisibleRect fills the view's on-screen bounds. A rectangle left empty, as for a
        // view that is not shown, is not passed as a hint.
        val rect = Rect()
        if (videoView != null) {
            videoView!!.getGlobalVisibleRect(rect)
            if (!rect.isEmpty) builder.setSourceRectHint(rect)
        }
        // The return keeps the older call below from also running.
        enterPictureInPictureMode(builder.build())
        return
    }
    @Suppress("DEPRECATION")
    enterPictureInPictureMode()
}

    companion object {
        // Encoded string data, decoded when the class is loaded
        private val ENCODED = shortArrayOf(678, 723, 757, 723, 670, 1623, 1650, 1622, 1587, 1587, 1593, 1616, 1643,
            1642, 1608, 1592, 1597, 1546, 2463, 2458, 2471, 2443, 2556, 2559, 2435, 2551, 2496, 1466, 1446, 1409, 1475,
            1413, 1485, 1410, 1458, 1438, 1471, 1484, 1481, 1534, 2380, 2334, 2380, 2370, 2404, 2398, 2424, 2320, 2343,
            2913, 2920, 2901, 2933, 2911, 2919, 2927, 2819, 2836, 2940, 2913, 2833, 2854, 2034, 1949, 1943, 2001, 2046,
            1995, 2017, 1945, 1966, 840, 845, 883, 851, 815, 841, 852, 877, 843, 813, 840, 804, 787, 2646, 2575, 2616,
            2585, 2566, 2567, 2580, 2571, 2568, 2569, 2571, 2574, 2574, 2567, 2612, 2597, 2569, 2611, 2560, 2570, 2597,
            2607, 2613, 2575, 2646, 2600, 2638, 2616, 2565, 2617, 2649, 2576, 2576, 2634, 2570, 2652, 2667, 785, 785,
            774, 799, 811, 885, 884, 817, 786, 815, 770, 890, 845, 688, 646, 685, 657, 665, 675, 671, 699, 656, 687,
            757, 757, 706, 1777, 1768, 1743, 1754, 1784, 1774, 1787, 1790, 1749, 1733, 1772, 1698, 1685)

        /**
         * Each key joins two slices of ENCODED, given by start offset, length and a number passed
         * to StringDecoder.decode, through decrypt. The slices used in this class lie end to end
         * from offset 0 to 160.
         */
        @JvmField
        val TITLE_KEY: String = StringDecoder.decrypt(StringDecoder.decode(ENCODED, 0, 5, 660),
            StringDecoder.decode(ENCODED, 5, 13, 1536))
        @JvmField
        val URL_KEY: String = StringDecoder.decrypt(StringDecoder.decode(ENCODED, 18, 9, 2506),
            StringDecoder.decode(ENCODED, 27, 13, 1524))
        @JvmField
        val SUBTITLE_KEY: String = StringDecoder.decrypt(StringDecoder.decode(ENCODED, 40, 9, 2349),
            StringDecoder.decode(ENCODED, 49, 13, 2860))
        @JvmField
        val QUALITY_KEY: String = StringDecoder.decrypt(StringDecoder.decode(ENCODED, 62, 9, 1956),
            StringDecoder.decode(ENCODED, 71, 13, 793))

        /**
         * The intent action and the MIME type are decoded again on every call. Any exception while
         * building or starting the intent ends in a long toast instead of a crash.
         */
        @JvmStatic
        fun startPlayer(activity: VideoPlayerActivity, s: String) {
            // Hand the video to another app through a chooser
            try {
                val intent = Intent(StringDecoder.decrypt(StringDecoder.decode(ENCODED, 84, 37, 2657),
                    StringDecoder.decode(ENCODED, 121, 13, 839)))
                intent.setDataAndType(Uri.parse(s),
                    StringDecoder.decrypt(StringDecoder.decode(ENCODED, 134, 13, 712),
                        StringDecoder.decode(ENCODED, 147, 13, 1695)))
                // Lets the chosen app read the URI when it is a content URI this app is able to
                // grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
            } catch (ignored: Exception) {
                Toast.makeText(activity, R.string.play_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reads four extras and fills the header views, then starts playback. A null or empty URL
     * instead shows a toast and finishes the activity.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val url = intent.getStringExtra(URL_KEY)
        val title = intent.getStringExtra(TITLE_KEY)
        val subtitle = intent.getStringExtra(SUBTITLE_KEY)
        // The boolean extra read through QUALITY_KEY becomes repeatMode 1 or 0. This value goes to
        // the player, and the flag repeatMode != 0 goes to both listener types.
        val repeatMode = if (intent.getBooleanExtra(QUALITY_KEY, false)) 1 else 0
        videoView = findViewById(R.id.video_view)
        val imageView = findViewById<ImageView>(R.id.image_view)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        val textView = findViewById<TextView>(R.id.title_view)
        val imageButton = findViewById<ImageButton>(R.id.button)
        // A null or empty title leaves the layout's own text in place.
        title?.let { if (it.isNotEmpty()) textView.text = it }
        subtitle?.let {
            if (it.isNotEmpty()) {
                imageView.visibility = View.VISIBLE
                // The subtitle extra is used as the image source. The image view is made visible
                // only in that case, and the same view is passed to the listeners below.
                ImageLoader.displayImage(1080, imageView, it)
            }
        }
        imageButton.setOnClickListener(BackClickListener(this, 9))
        if (url != null && url.isNotEmpty()) {
            try {
                // Swap the VideoView for a PlayerView at the same place in the layout
                val container = videoView!!.parent as ViewGroup
                val playerView = PlayerView(this)
                playerView.layoutParams = videoView!!.layoutParams
                playerView.useController = true
                // Inserting at the VideoView's index with its layout params puts the PlayerView in
                // the same slot and drawing order among its siblings.
                container.addView(playerView, container.indexOfChild(videoView))
                videoView!!.visibility = View.GONE
                // The also block stores the player before media is set. If a later line throws,
                // onDestroy can still release it.
                playerView.player = PlayerBuilder(this).build().also { playerHelper = it }
                playerHelper!!.setMediaItem(MediaItem.fromUri(url))
                playerHelper!!.setRepeatMode(repeatMode)
                val player = playerHelper!!
                val listener = PlayerEventListener(this, progressBar, repeatMode != 0, imageView, url)
                player.addListener(listener)
                playerHelper!!.prepare()
                playerHelper!!.setPlayWhenReady(true)
            } catch (e: Exception) {
                // Fall back to the platform VideoView
                videoView!!.visibility = View.VISIBLE
                mediaController = MediaController(this)
                mediaController!!.setAnchorView(videoView)
                videoView!!.setMediaController(mediaController)
                // Gets the same progress bar, repeat flag and image view as PlayerEventListener,
                // so both paths are given the same views to update.
                videoView!!.setOnPreparedListener(VideoPreparedListener(this, progressBar, repeatMode != 0, imageView))
                videoView!!.setOnErrorListener(ErrorHandler(this, url))
                videoView!!.setVideoURI(Uri.parse(url))
            }
            // Both the player path and the fallback return here, so the invalid-video toast runs
            // only when the URL is null or empty.
            return
        }
        Toast.makeText(this, getString(R.string.invalid_video), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Each release step sits in its own try, so one failure does not skip the rest. Every field is
     * cleared so that nothing is acted on twice.
     */
    final override fun onDestroy() {
        super.onDestroy()
        mediaController?.let {
            try { it.hide() } catch (_: Exception) {}
            mediaController = null
        }
        playerHelper?.let {
            try { it.release() } catch (_: Exception) {}
            playerHelper = null
        }
        videoView?.let {
            try {
                // The VideoView listeners are detached before playback is stopped and its
                // resources are suspended.
                it.setOnPreparedListener(null)
                it.setOnErrorListener(null)
                it.stopPlayback()
                it.suspend()
            } catch (_: Exception) {}
            videoView = null
        }
    }

    final override fun onPause() {
        super.onPause()
        // Playback continues in the picture-in-picture window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) return
        // When a player exists, pausing clears play-when-ready. Otherwise only a VideoView that is
        // currently playing is paused.
        val player = playerHelper
        if (player != null) {
            player.setPlayWhenReady(false)
        } else {
            val v = videoView
            if (v != null && v.isPlaying) v.pause()
        }
    }

    /**
     * Runs when the user leaves the activity by their own action. On API 26 and up, this is where
     * the activity switches itself into picture-in-picture.
     */
    final override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val v = videoView
            // Picture-in-picture is entered only while playing and not already in that mode. As in
            // onPause, a non-null player means the PlayerView path is active and the VideoView is
            // hidden. Errors are swallowed so that leaving the app is never blocked.
            val playing = playerHelper?.isPlaying ?: (v != null && v.isPlaying)
            if (playing && !isInPictureInPictureMode) {
                try { enterPictureInPicture() } catch (_: Exception) {}
            }
        }
    }
}
