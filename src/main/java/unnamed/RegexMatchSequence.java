package unnamed;

import java.util.Iterator;

/**
 * A lazy sequence: nothing is matched until iteration starts, and each iterator call returns a new
 * DelimitedRangeIterator over this sequence.
 */
final class RegexMatchSequence implements LazySequence<IndexRange> {
    private final int limit;
    private final TwoArgFunction<CharSequence, Integer, kotlin.Pair<Integer, Integer>> getNextMatch;
    private final CharSequence input;
    private final int startIndex;

    /**
     * Only input and getNextMatch are null-checked; startIndex and limit are stored without any
     * range check.
     */
    public RegexMatchSequence(CharSequence input, int startIndex, int limit, TwoArgFunction<? super CharSequence, ? super Integer, kotlin.Pair<Integer, Integer>> getNextMatch) {
        ParameterChecks.checkNotNull(input, "input");
        ParameterChecks.checkNotNull(getNextMatch, "getNextMatch");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = (TwoArgFunction<CharSequence, Integer, kotlin.Pair<Integer, Integer>>) getNextMatch;
    }

    /**
     * These static accessors expose the private fields so the iterator can read them.
     */
    public static final TwoArgFunction access$getGetNextMatch$p(RegexMatchSequence sequence) {
        return sequence.getNextMatch;
    }

    public static final CharSequence access$getInput$p(RegexMatchSequence sequence) {
        return sequence.input;
    }

    public static final int access$getLimit$p(RegexMatchSequence sequence) {
        return sequence.limit;
    }

    public static final int access$getStartIndex$p(RegexMatchSequence sequence) {
        return sequence.startIndex;
    }

    @Override
    public Iterator<IndexRange> iterator() {
        return new DelimitedRangeIterator(this);
    }
}
