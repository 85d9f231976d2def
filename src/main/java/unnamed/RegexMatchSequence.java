/*
 * Kotlin Sequence of IntRange values over an input CharSequence; it only stores the input, start
 * index, limit and a match-finding function, and each call to iterator() builds a new
 * DelimitedRangeIterator over this object, so every iteration starts afresh.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

final class RegexMatchSequence implements Sequence<IntRange> {
    final int limit;
    final Function2<CharSequence, Integer, kotlin.Pair<Integer, Integer>> getNextMatch;
    final CharSequence input;
    final int startIndex;

    public RegexMatchSequence(CharSequence input, int startIndex, int limit, Function2<? super CharSequence, ? super Integer, kotlin.Pair<Integer, Integer>> getNextMatch) {
        // A null input or getNextMatch throws here, at construction, rather than later during
        // iteration.
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(getNextMatch, "getNextMatch");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        // The cast only narrows the generic wildcards; the same function object is stored.
        this.getNextMatch = (Function2<CharSequence, Integer, kotlin.Pair<Integer, Integer>>) getNextMatch;
    }

    /**
     * These static accessors expose the fields to Java; the Kotlin iterator reads them directly.
     */
    public static final Function2 access$getGetNextMatch$p(RegexMatchSequence sequence) {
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
    public Iterator<IntRange> iterator() {
        return new DelimitedRangeIterator(this);
    }
}
