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
                Context context = this.context;
                return new RendererSet(context);
            case 1:
                ParserSet helper = new ParserSet();
                Context context2 = this.context;
                return new SourceProvider(context2, helper);
            case 2:
                ParserSet helper2 = new ParserSet();
                Context context3 = this.context;
                return new SourceProvider(context3, helper2);
            case 3:
                Context context4 = this.context;
                return new TrackChooser(context4);
            default:
                Context context5 = this.context;
                SharedMeter instance = null;
                // Lazily builds the process-wide shared instance
                synchronized (SharedMeter.class) {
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
