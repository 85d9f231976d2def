package unnamed;

/** The Kotlin null checks under the short names MiscExtensionsKt calls. */
final class Intrinsics {
    private Intrinsics() {
    }

    static void b(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
