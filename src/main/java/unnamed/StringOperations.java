/*
 * The index methods honour both mask bits. The replace methods ignore the mask and the last
 * parameter and always match case-sensitively.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * kotlin-stdlib's string operations with the compiler's default-argument form: bit 2 of the mask
 * takes the start index, bit 4 the ignoreCase flag at their defaults (0 and false).
 */
final class StringOperations {
    private StringOperations() {
    }

    static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object unused) {
        // "banana", 'a', start 3 gives 3; with mask 2 the start becomes 0 and gives 1.
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    static int indexOf(CharSequence text, String str, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.indexOf(text, str, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    static String replaceChar(String text, char oldChar, String newValue, int mask, Object unused) {
        // Every occurrence is replaced: 'a' with "o" turns "banana" into "bonono".
        return StringsKt.replace(text, String.valueOf(oldChar), newValue, false);
    }

    static String replace(String text, String oldValue, String newValue, int mask, Object unused) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    static String replaceAll(String text, String oldValue, String newValue, int mask, Object unused) {
        // Does the same as replace: oldValue is taken literally, not as a regular expression.
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
