/*
 * Tells whether a string is ASCII.
 */
package unnamed;

/** Checks on names. */
final class StringUtils {
    private StringUtils() {
    }

    /** Whether every character is ASCII (0 to 127); null is not. */
    static boolean isAsciiString(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Each UTF-16 unit is checked, so any non-ASCII character, including either half of a
            // surrogate pair, fails. An empty string passes.
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }
}
