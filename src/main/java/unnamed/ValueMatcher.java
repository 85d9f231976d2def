/*
 * Reads int and boolean values.
 */
package unnamed;

/** Matches entries by the values an extractor reads from them. */
final class ValueMatcher {
    interface ValueExtractor<T> {
        int getIntValue(T item);

        boolean getBooleanValue(T item);
    }
}
