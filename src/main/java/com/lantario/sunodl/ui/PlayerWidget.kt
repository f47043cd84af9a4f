/*
 * Fills each home-screen player widget with the current track's title, artist and a play or pause
 * icon, read from PlayerService.instance when onUpdate runs. It wires the play, next and previous
 * buttons to PendingIntents for PlayerService and the title to FullPlayerActivity. The command
 * strings come from keyed slices of shortTable, rebuilt by decode both in onUpdate and in the
 * public action fields.
 */
package com.lantario.sunodl.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.lantario.sunodl.R
import com.lantario.sunodl.media.PlayerService
import unnamed.TrackInfo4

class PlayerWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, mgr: AppWidgetManager, ids: IntArray) {
        // instance may be null, and then the whole null branch below applies: placeholder strings
        // and the play icon.
        val svc = PlayerService.instance
        val t: TrackInfo4? = svc?.currentTrack()
        // Comparing with true makes a null service count as not playing.
        val playing = svc?.isPlaying() == true

        val title = if (t == null) context.getString(R.string.no_song_title)
            else t.getTitleOr(context.getString(R.string.untitled))
        val artist = if (t == null) context.getString(R.string.no_artist)
            else t.getArtistOr(context.getString(R.string.unknown_artist))

        // The labels and state are computed once above; each widget id gets its own RemoteViews
        // carrying the same content.
        for (id in ids) {
            val views = RemoteViews(context.packageName, R.layout.widget_player)
            views.setTextViewText(R.id.wTitle, title)
            try { views.setTextViewText(R.id.wArtist, artist) } catch (_: Exception) {}
            views.setImageViewResource(R.id.wPlay, if (playing) R.drawable.ic_pause else R.drawable.ic_play)

            // Request codes 31, 32, 33 and 34 are distinct, so the four PendingIntents stay
            // separate and FLAG_UPDATE_CURRENT never overwrites one with another's Intent.
            views.setOnClickPendingIntent(R.id.wPlay, buildServiceIntent(context, 31,
                decode(shortTable, 0, 41, 1466) + decode(shortTable, 41, 13, 578)))
            views.setOnClickPendingIntent(R.id.wNext, buildServiceIntent(context, 32,
                decode(shortTable, 54, 37, 3140) + decode(shortTable, 91, 13, 756)))
            views.setOnClickPendingIntent(R.id.wPrev, buildServiceIntent(context, 33,
                decode(shortTable, 104, 37, 1835) + decode(shortTable, 141, 13, 1821)))

            val open = Intent(context, FullPlayerActivity::class.java)
            ensureChannel()
            views.setOnClickPendingIntent(R.id.wTitle, PendingIntent.getActivity(context, 34, open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

            // Nothing changes on screen for this id until this call hands over the views.
            mgr.updateAppWidget(id, views)
        }
    }

    companion object {
        /**
         * The slices used are 0+41, 41+13, 54+37, 91+13, 104+37 and 141+13, which cover all 154
         * entries back to back with no overlap.
         */
        private val shortTable = shortArrayOf(
            1484,1419,1423,1500,1422,1429,1421,1487,1523,1506,1533,1531,1486,1423,1513,1520,
            1531,1493,1418,1503,1481,1523,1494,1524,1513,1499,1491,1491,1518,1520,1502,1522,
            1488,1410,1503,1535,1485,1419,1515,1415,1456,
            631,556,527,561,562,533,629,561,512,563,519,639,584,
            3086,3085,3117,3185,3109,3132,3116,3077,3113,3110,3119,3109,3186,3106,3116,3125,
            3094,3112,3186,3078,3092,3113,3116,3127,3114,3190,3113,3114,3085,3106,3087,3074,
            3112,3112,3079,3102,3150,
            675,641,646,671,662,645,665,717,711,664,685,713,766,
            1858,1859,1819,1917,1886,1819,1887,1881,1875,1816,1873,1871,1860,1883,1881,1869,
            1892,1883,1900,1896,1871,1818,1903,1886,1889,1866,1817,1887,1896,1884,1870,1919,
            1858,1915,1902,1898,1825,1906,1838,1881,1865,1895,1873,1910,1916,1911,1833,1914,
            1824,1815
        )

        /** The buttons' commands, which PlayerService takes as its actions. */
        @JvmField val actionToggle = decode(shortTable, 0, 41, 1466) + decode(shortTable, 41, 13, 578)
        /**
         * Same slices and keys as the next button in onUpdate, so this equals the action that
         * button sends; actionPrev likewise matches the previous button.
         */
        @JvmField val actionNext = decode(shortTable, 54, 37, 3140) + decode(shortTable, 91, 13, 756)
        @JvmField val actionPrev = decode(shortTable, 104, 37, 1835) + decode(shortTable, 141, 13, 1821)

        // Rebuilds a string stored as a keyed slice of the table.
        private fun decode(data: ShortArray, start: Int, length: Int, key: Int): String {
            val chars = CharArray(length)
            // Each Char is the stored value XORed with the key; start+length must stay within data
            // or indexing throws.
            for (i in 0 until length) chars[i] = (data[start + i].toInt() xor key).toChar()
            return String(chars)
        }

        @JvmStatic
        fun buildServiceIntent(ctx: Context, reqCode: Int, action: String): PendingIntent {
            val intent = Intent(ctx, PlayerService::class.java)
            putServiceArg(intent, action)
            // VERSION_CODES.O is API 26; from there the Intent goes through foregroundIntent,
            // below it through PendingIntent.getService with the same flags used elsewhere here.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ensureChannel(); foregroundIntent(ctx, reqCode, intent)
            } else {
                ensureChannel(); PendingIntent.getService(ctx, reqCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }

    }
}
