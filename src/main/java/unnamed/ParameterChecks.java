package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin parameter null check under the name RegexMatchSequence calls. */
final class ParameterChecks {
    private ParameterChecks() {
    }

    static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
