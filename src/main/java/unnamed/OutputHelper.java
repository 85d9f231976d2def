/*
 * Writes seven fields under fixed keys, in a set order, to one ResultOutput; count goes as an int
 * and extra as any object.
 */
package unnamed;

/** Writes a result's fields. */
final class OutputHelper {
    private OutputHelper() {
    }

    static void write(ResultOutput output, String title, String key, String message, String link, String tag, int count, Object extra) {
        output.write("title", title);
        output.write("key", key);
        output.write("message", message);
        output.write("link", link);
        output.write("tag", tag);
        output.write("count", count);
        output.write("extra", extra);
    }
}
