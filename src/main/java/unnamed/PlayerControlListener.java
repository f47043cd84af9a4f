/*
 * Relays scrub, player-event and click callbacks into the LegacyPlayerControlView it holds by
 * reading that view's fields and calling its methods. A scrub start sets lIO10 and shows the
 * position in l11l, scrub moves keep that text current, and a scrub stop clears lIO10 and, unless
 * it was canceled, seeks the player held in lO00. onEvents maps event numbers to the view's
 * refresh methods, and onClick compares the clicked view with the view's buttons to choose a
 * player command.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.LegacyPlayerControlView;

/**
 * Forwards scrub, player event and click callbacks to a {@link LegacyPlayerControlView}.
 */
public final class PlayerControlListener implements ResultTarget, PlayerEventListener, View.OnClickListener {
    public final LegacyPlayerControlView playerView;

    public PlayerControlListener(LegacyPlayerControlView view) {
        playerView = view;
    }

    @Override
    public void onScrubStop(long position, boolean canceled) {
        // Cleared before the canceled check, so a canceled scrub still ends the scrubbing state.
        playerView.lIO10 = false;
        if (!canceled && playerView.lO00 != null) {
            PlaybackController2 player = playerView.lO00;
            Timeline timeline = player.getCurrentTimeline();
            int windowIndex;
            // With IOOI set and a non-empty timeline, the position counts across all windows and
            // is mapped to a window here; otherwise it applies to the current media item.
            if (playerView.IOOI && !timeline.isEmpty()) {
                int windowCount = timeline.getWindowCount();
                windowIndex = 0;
                // Subtracts each window's duration until the position fits: with windows of 3000
                // and 5000 ms, position 4500 passes window 0 and becomes 1500 in window 1, while
                // 9000 stops at the last window and is clamped to 5000.
                while (true) {
                    long windowDurationMs = Util.usToMs(timeline.getWindow(windowIndex, playerView.lII, 0).durationUs);
                    if (position < windowDurationMs) {
                        break;
                    } else if (windowIndex == windowCount - 1) {
                        // Seeking past the end of the last window should seek to the end of the timeline.
                        position = windowDurationMs;
                        break;
                    }
                    position -= windowDurationMs;
                    windowIndex++;
                }
            } else {
                windowIndex = player.getCurrentMediaItemIndex();
            }
            player.seekTo(windowIndex, position);
            // Calls the same view method that onEvents calls for events 4, 5 or 7.
            playerView.lI11();
        }
    }

    @Override
    public void onScrubStart(long position) {
        playerView.lIO10 = true;
        TextView positionView = playerView.l11l;
        if (positionView != null) {
            positionView.setText(Util.getStringForTime(
                    playerView.l1I, playerView.Il01I, position));
        }
    }

    @Override
    public void onEvents(IdWrapper events) {
        // containsAny is true if any listed number is set, while flags.get tests a single one, so
        // one event can trigger several calls: event 8 runs both llll and O1l1.
        if (events.key.containsAny(4, 5)) {
            playerView.IIO01();
        }
        if (events.key.containsAny(4, 5, 7)) {
            playerView.lI11();
        }
        if (events.key.flags.get(8)) {
            playerView.llll();
        }
        if (events.key.flags.get(9)) {
            playerView.O1IIlI();
        }
        if (events.key.containsAny(8, 9, 11, 0, 13)) {
            playerView.O1l1();
        }
        if (events.key.containsAny(11, 0)) {
            playerView.Il00();
        }
    }

    @Override
    public void onScrubMove(long position) {
        TextView positionView = playerView.l11l;
        if (positionView != null) {
            positionView.setText(Util.getStringForTime(
                    playerView.l1I, playerView.Il01I, position));
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing while no player is attached.
        if (playerView.lO00 == null) {
            return;
        }
        PlaybackController2 player = playerView.lO00;
        if (playerView.I0I == view) {
            player.seekToNext();
        } else if (playerView.l0O == view) {
            player.seekToPrevious();
        } else if (playerView.lI11 == view) {
            if (player.getPlaybackState() != 4) {
                player.seekForward();
            }
        } else if (playerView.llll == view) {
            player.seekBack();
        } else if (playerView.O1l1 == view) {
            Util.handlePlayButtonAction(player);
        } else if (playerView.IIO01 == view) {
            Util.handlePauseButtonAction(player);
        } else if (playerView.O1IIlI == view) {
            // The next repeat mode is worked out from the current one and the view's lI01 value.
            player.setRepeatMode(MediaFileUtils.getNextRepeatMode(
                    player.getRepeatMode(), playerView.lI01));
        } else if (playerView.Il00 == view) {
            player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
        }
    }
}
