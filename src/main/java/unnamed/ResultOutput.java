/*
 * Writing a name again replaces its value but keeps its first position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named fields written for a result, in the order written. */
final class ResultOutput {
    final Map<String, Object> fields = new LinkedHashMap<>();

    void write(String name, Object value) {
        fields.put(name, value);
    }
}
