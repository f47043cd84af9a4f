/*
 * An immutable record of a label with three integer fields; the three-argument constructor sets
 * level to -1 instead of taking it.
 */
package unnamed;

public final class TypedTag {

    public final String label;
    public final int type;
    public final int group;
    public final int level;

    public TypedTag(int rank, int span, int priority, String tag) {
        this.label = tag;
        this.type = rank;
        this.group = span;
        this.level = priority;
    }

    public TypedTag(int rank, int span, String tag) {
        this.label = tag;
        this.type = rank;
        this.group = span;
        this.level = -1;
    }
    
}
