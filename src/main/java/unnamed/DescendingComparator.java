/*
 * Orders objects by Scorer score, highest first: for scores 5 and 2, compare returns 2 - 5 = -3,
 * which places the 5 ahead.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {

    public final Scorer scorer;

    public DescendingComparator(Scorer scorer) {
        this.scorer = scorer;
    }

    @Override
    public final int compare(Object t1, Object t2) {

        Scorer scorer = this.scorer;
        return scorer.score(t2) - scorer.score(t1);
    }
}
