/*
 * A value object; either field may be null.
 */
package unnamed;

import java.util.Objects;

/** One tag: a key and its value. */
final class TagEntry {
    final String key;
    final String value;

    TagEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals counts two nulls as equal, so null keys or values still compare.
        return other instanceof TagEntry && Objects.equals(key, ((TagEntry) other).key) && Objects.equals(value, ((TagEntry) other).value);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls and matches equals.
        return Objects.hash(key, value);
    }
}
