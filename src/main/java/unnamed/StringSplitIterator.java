/*
 * Splits a character sequence lazily into strings at separator characters, one piece per next
 * call. hasNext computes the following piece and caches it. next hands that piece over and marks
 * the cache empty, so repeated hasNext calls don't skip pieces. Empty pieces are kept: "a,,b"
 * gives "a", "", "b", and "a," gives "a", "". A remaining-piece limit makes the last allowed piece
 * run to the end of the input.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringSplitIterator implements Iterator {
    public int limit;
    public final CharMatcher splitter;
    public final CharSequence input;
    public final DownloadListener trimmer;
    public String nextValue;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state;
    public int offset;

    public StringSplitIterator(DownloadListener downloadListener, SplitterConfig splitterConfig, CharSequence charSequence) {
        this.trimmer = downloadListener;
        this.state = 2;
        this.offset = 0;
        this.splitter = (CharMatcher) splitterConfig.matcher;
        this.limit = splitterConfig.limit;
        this.input = charSequence;
    }

    @Override
    public final boolean hasNext() {
        // State 4 is set while a piece is being computed. A call after a computation threw
        // therefore fails with IllegalStateException.
        int state = this.state;
        if (state == 4) {
            throw new IllegalStateException();
        }
        // Ordinal 0 returns true with no work and ordinal 2 returns false. Any other ordinal
        // computes the next piece.
        int ordinal = EnumOrdinals.ordinal(state);
        boolean result = true;
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                int start = this.offset;
                String value;
                while (true) {
                    int end = this.offset;
                    // An offset of -1 marks the input as used up, so iteration ends with state 3
                    // and no value.
                    if (end == -1) {
                        this.state = 3;
                        value = null;
                        break;
                    }
                    // The separator matcher comes from the listener's splitterRef, not from the
                    // splitter field.
                    CharMatcher separator = (CharMatcher) this.trimmer.splitterRef;
                    CharSequence sequence = this.input;
                    int length = sequence.length();
                    HttpClient2.checkPositionIndex(end, length);
                    // Find the next separator at or after end
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (separator.matches(sequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    // When no separator is found, this piece runs to the end of the input and the
                    // following call ends iteration.
                    if (end == -1) {
                        end = sequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }
                    int nextOffset = this.offset;
                    if (nextOffset == start) {
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > sequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    if (start < end) {
                        sequence.charAt(start);
                    }
                    if (end > start) {
                        sequence.charAt(end - 1);
                    }
                    int limit = this.limit;
                    // With one piece left, this piece takes the rest of the input, separators
                    // included. For example, limit 2 on "a,b,c" gives "a" and then "b,c". A limit
                    // of zero or below only counts down and never reaches 1, so splitting is
                    // unbounded.
                    if (limit == 1) {
                        end = sequence.length();
                        this.offset = -1;
                        if (end > start) {
                            sequence.charAt(end - 1);
                        }
                    } else {
                        this.limit = limit - 1;
                    }
                    value = sequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = value;
                // State 3 means the input was used up and there is no piece. Otherwise the cached
                // piece is marked ready for next.
                if (this.state != 3) {
                    this.state = 1;
                } else {
                    result = false;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to state 2 makes the next hasNext compute a new piece rather than return this
        // one again.
        this.state = 2;
        String value = this.nextValue;
        this.nextValue = null;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
