package unnamed;

/** The part of a file name template that names one track of a download: its label and its 1-based index. */
public final class NameTemplateMeta {
    public String label;
    public int index;
}
