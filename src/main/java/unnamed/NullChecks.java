package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks under the names FeedbackViewModel and ComplaintsObserver call. */
final class NullChecks {
    private NullChecks() {
    }

    static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
