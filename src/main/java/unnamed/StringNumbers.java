package unnamed;

import kotlin.text.StringsKt;

/** kotlin-stdlib's number parsing that gives null for text that is no number. */
final class StringNumbers {
    private StringNumbers() {
    }

    static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
