package app.model2;

/** Kotlin's Intrinsics under the other spellings some of the app's files use. */
public final class NullChecks extends Intrinsics {

    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        h(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
