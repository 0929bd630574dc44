package runtime;

import app.model2.Intrinsics;

/** Kotlin's Intrinsics under the spellings some of the app's files use. */
public final class Checks extends Intrinsics {

    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        h(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
