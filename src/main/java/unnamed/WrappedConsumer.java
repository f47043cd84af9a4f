/*
 * Implements several unrelated callback interfaces in one class, pairing an int kind with a target
 * payload. invoke and accept switch on kind to choose what to do with the argument and target,
 * while the other methods cast target to the single type they need. The constructors keep only the
 * payload and a kind, either passed in or fixed at 3 or 4.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class WrappedConsumer implements ErrorConsumer, TrackInfoFactory, DataSource2, EventInvoker, Scorer, SampleSink {
    // Selects which of the wrapped actions this instance performs.
    public final int kind;
    /**
     * The payload for the chosen behaviour; its runtime type must match what the called method and
     * kind cast it to.
     */
    public final Object target;

    public WrappedConsumer(Object pix, int i) {
        this.kind = i;
        this.target = pix;
    }

    public WrappedConsumer(EventDispatcher encodedSeparator, Object valueSuffix, int kind) {
        this.kind = kind;
        this.target = valueSuffix;
    }

    public WrappedConsumer(PlayerMessage encodedSeparator, Object valueSuffix, long maxAllowedToRemove) {
        this.kind = 4;
        this.target = valueSuffix;
    }

    public WrappedConsumer(EventDispatcher encodedSeparator, NetworkResponse e, ResultCallback transport, IOException keyValueSeparators, boolean serializeCaseInsensitively) {
        this.kind = 3;
        this.target = transport;
    }

    @Override
    public int matchesFilter(Object obj) {
        // Calling getClass on codecInfo throws NullPointerException for a null argument.
        CodecInfo codecInfo = (CodecInfo) obj;
        codecInfo.getClass();
        Format storylineMetadata = (Format) this.target;
        String adBreakTime = storylineMetadata.sampleMimeType;
        String str = codecInfo.mimeType;
        // A codec qualifies when its MIME type equals the format's sample MIME type or the
        // alternative type from CodecUtil, and it also supports the format; it returns 1 in that
        // case and 0 otherwise.
        boolean containsId = str.equals(adBreakTime) || str.equals(CodecUtil.alternativeMimeType(storylineMetadata));
        return (containsId && codecInfo.isFormatSupported(storylineMetadata, false)) ? 1 : 0;
    }

    @Override
    public RegularImmutableList collectSamples(int sequenceNumber, TrackGroup trackGroup, int[] fullState) {
        ImmutableListBuilder listBuilder = ImmutableList.builder();
        // Builds one TrackInfo per track, pairing track i with its support level fullState[i], so
        // fullState needs at least trackGroup.length entries.
        for (int i = 0; i < trackGroup.length; i++) {
            int formatSupport = fullState[i];
            SelectionParameters parameters = (SelectionParameters) this.target;
            listBuilder.add(new TrackInfo(sequenceNumber, trackGroup, i, parameters, formatSupport));
        }
        return listBuilder.build();
    }

    @Override
    public Object apply(Object obj) {
        MappedValue value = (MappedValue) obj;
        ((ValueMapper) this.target).getClass();
        return value;
    }

    @Override
    public void invoke(Object transportInfo) {
        switch (this.kind) {
            case 1:
                ((ListenerState) transportInfo).info = (ListenerInfo) this.target;
                return;
            case 2:
                Counts counts = (Counts) this.target;
                ListenerState countState = (ListenerState) transportInfo;
                // Adds both counts to the running totals, so repeated calls accumulate rather than
                // overwrite.
                countState.primaryTotal += counts.primary;
                countState.secondaryTotal += counts.secondary;
                return;
            case 3:
                ListenerState codeState = (ListenerState) transportInfo;
                codeState.getClass();
                codeState.lastCode = ((ResultCallback) this.target).code;
                return;
            case 4:
                ((ListenerState) transportInfo).getClass();
                return;
            case 7:
                ((ResultTarget) transportInfo).onStateValue((StateValue) this.target);
                return;
            case 8:
                ((ResultTarget) transportInfo).onAudioConfig((AudioConfig2) this.target);
                return;
            case 9:
                ((ResultTarget) transportInfo).onEventInfo((EventInfo) this.target);
                return;
            case 10:
                ((ResultTarget) transportInfo).onChangeInfo((ChangeInfo) this.target);
                return;
            case 11:
                ((ResultTarget) transportInfo).onStateValue((StateValue) ((SurfaceCallbacks) this.target).helper.currentValue);
                return;
            case 12:
                ((ResultTarget) transportInfo).onSeekTable((SeekTable) this.target);
                return;

            default:
                // Any kind not listed treats target as a List and delivers it through onList.
                List list2 = (List) this.target;
                ((ResultTarget) transportInfo).onList(list2);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Cue cue = (Cue) obj;
        switch (i) {
            case 19:
                CueCollector collector = (CueCollector) this.target;
                collector.getClass();
                // Packs the cue's items with its duration under the cue's start time.
                KeyedBytes mediaItem = new KeyedBytes(cue.startTimeUs, CuePacker.pack(cue.items, cue.durationUs));
                collector.entries.add(mediaItem);
                long j = collector.startTimeUs;
                // Every cue is stored in entries, but it is output only when no start time is set
                // or the cue starts at or after it: with a start of 5000000 µs, a cue at 4000000
                // µs is stored but not output.
                if (j == -9223372036854775807L || cue.startTimeUs >= j) {
                    collector.output(mediaItem);
                }
                return;

            default:
                ((ImmutableListBuilder) this.target).add(cue);
                return;
        }
    }

    @Override
    public long toSampleIndex(long pts) {
        FlacStreamInfo flacStreamInfo = (FlacStreamInfo) this.target;
        // Converts microseconds to a sample index as sampleRate times pts divided by 1000000,
        // multiplying first to keep precision: 44100 Hz at 500000 µs gives 22050. The result is
        // clamped to the range 0 to totalSamples - 1.
        return Util.constrainValue((flacStreamInfo.sampleRate * pts) / 1000000, 0L, flacStreamInfo.totalSamples - 1);
    }
}
