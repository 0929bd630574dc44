package app.model2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** The name the app's code uses for Kotlin's null checks (Intrinsics) and ResultKt.throwOnFailure. */
public class k_2 {

    protected k_2() {
    }

    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void y(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void x(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
