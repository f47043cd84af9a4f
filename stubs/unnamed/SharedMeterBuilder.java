// Stand-in: small working replacement for the media engine's bandwidth meter builder: the settings the shared meter is made with.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class SharedMeterBuilder {
    public final Object context;
    // Initial bitrate estimates by network type.
    public final Object initialValues = new HashMap();
    // The meter's clock; unset, the meter keeps media3's own.
    public Object timeSource;
    public boolean resetEnabled = true;
    public int windowWeight = 2000;

    public SharedMeterBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}
