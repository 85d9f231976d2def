package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks under their short names: b checks a parameter, a an expression. */
public final class HB {
    private HB() {
    }

    public static void b(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}
