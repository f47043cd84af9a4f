// Stand-in: the media engine's player listener contract; every callback is optional, as its implementers override only some.
package unnamed;

import java.util.List;

public interface ResultTarget {
    default void onStateChanged(int reason, StateSnapshot oldState, StateSnapshot newState) {
    }

    default void onTimelineIndex(int index) {
    }

    default void onTaskResult(DownloadTask task, int index) {
    }

    default void setFirstFlag(boolean flag) {
    }

    default void setSecondFlag(boolean flag) {
    }

    default void onStateValue(StateValue value) {
    }

    default void onAudioConfig(AudioConfig2 config) {
    }

    default void onEventInfo(EventInfo info) {
    }

    default void onChangeInfo(ChangeInfo info) {
    }

    default void onSeekTable(SeekTable metadata) {
    }

    default void onList(List cues) {
    }

    default void onValue(Object value) {
    }

    default void onError(IdWrapper error) {
    }
}
