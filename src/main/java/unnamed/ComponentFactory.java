/*
 * Supplies media components on demand, choosing which to build from the kind number fixed at
 * construction and building each with the stored Context. Kinds 0 to 3 produce a new object on
 * every get() call. Any other kind returns one process-wide SharedMeter that is created on the
 * first request and reused afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.function.Supplier;

public final class ComponentFactory implements Supplier<Object> {
    public final int kind;
    public final Context context;

    public ComponentFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new RendererSet(this.context);
            // Kinds 1 and 2 each build a SourceProvider with its own fresh ParserSet, so no parser
            // is shared between results.
            case 1:
                ParserSet helper = new ParserSet();
                return new SourceProvider(this.context, helper);
            case 2:
                ParserSet helper2 = new ParserSet();
                return new SourceProvider(this.context, helper2);
            case 3:
                return new TrackChooser(this.context);
            default:
                Context context5 = this.context;
                SharedMeter instance = null;
                // Lazily builds the process-wide shared instance
                synchronized (SharedMeter.class) {
                    // Holding the class lock around this check means concurrent first calls, say
                    // two with kind 5, end up with one shared meter; the builder's values are read
                    // only on that first call.
                    if (SharedMeter.instance == null) {
                        SharedMeterBuilder params = new SharedMeterBuilder(context5);
                        HashMap map = (HashMap) params.initialValues;
                        Clock timeSource = (Clock) params.timeSource;
                        boolean flag = params.resetEnabled;
                        Context context9 = (Context) params.context;
                        int weight = params.windowWeight;
                        SharedMeter.instance = new SharedMeter(context9, map, weight, timeSource, flag);
                    }
                    instance = SharedMeter.instance;
                }
                return instance;
        }
    }
}
