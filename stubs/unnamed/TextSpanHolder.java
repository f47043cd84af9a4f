// Stand-in: the media engine's editable subtitle cue text and size, written from its callers.
package unnamed;

public final class TextSpanHolder {
    public CharSequence text;
    public float relativeSize = -3.4028235E38f;
    public int lineIndex = Integer.MIN_VALUE;
}
