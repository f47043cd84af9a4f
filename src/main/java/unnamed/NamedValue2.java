package unnamed;

// A labelled value, e.g. an update download link and its button label.
public final class NamedValue2 {
    public final String label;
    public final String value;

    public NamedValue2(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
