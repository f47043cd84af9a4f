// Stand-in: the media engine's clock under another name: it is the engine's Clock.
package unnamed;

public class TimeSource extends Clock {
    public static final TimeSource DEFAULT = new TimeSource();
}
