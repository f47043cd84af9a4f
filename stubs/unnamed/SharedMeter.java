// Stand-in: the media engine's process-wide bandwidth meter; media3's default bandwidth meter does the measuring.
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.HashMap;
import java.util.Map;

public class SharedMeter {
    public static SharedMeter instance;

    public final Clock timeSource;
    public final DefaultBandwidthMeter meter;

    public SharedMeter(Context context, HashMap initialValues, int windowWeight, Clock timeSource, boolean resetEnabled) {
        this.timeSource = timeSource;
        // The timeSource is kept but never given to the media3 builder, so the meter runs on
        // media3's own clock.
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context)
                .setSlidingWindowMaxWeight(windowWeight).setResetOnNetworkTypeChange(resetEnabled);
        for (Object e : initialValues.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            builder.setInitialBitrateEstimate((Integer) entry.getKey(), (Long) entry.getValue());
        }
        this.meter = builder.build();
    }
}
