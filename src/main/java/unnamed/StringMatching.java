/*
 * Each method passes its arguments to kotlin.text with the flag masked, and ignores the last
 * parameter.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * kotlin-stdlib's string matching; where a mask is given, the ignoreCase flag falls back to false
 * when the mask's bit for it (2 after one argument, 4 after two) is set.
 */
final class StringMatching {
    private StringMatching() {
    }

    static String replaceIgnoreCase(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        // "Abc", "a", "x" with ignoreCase true and mask 0 give "xbc"; with mask 4 nothing matches
        // and "Abc" is returned.
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        // With mask 2 the match is case-sensitive, so "Hello" does not start with "he".
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    static boolean endsWithIgnoreCase(String text, String suffix, boolean ignoreCase, int mask, Object unused) {
        // Case sensitivity follows the flag and mask, not the method name: ignoreCase false
        // matches exactly.
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }
}
