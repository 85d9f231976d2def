package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/** Appends one element as kotlin-stdlib's joinTo does: through the transform, else as text. */
final class StringAppending {
    private StringAppending() {
    }

    static <T> void appendElement(Appendable out, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            out.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            out.append((CharSequence) element);
        } else if (element instanceof Character) {
            out.append((Character) element);
        } else {
            out.append(element.toString());
        }
    }
}
