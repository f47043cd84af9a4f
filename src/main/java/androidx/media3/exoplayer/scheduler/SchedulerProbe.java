// App gate: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.scheduler;

public final class SchedulerProbe {
    public static int getCount() {
        return 1;
    }
}
