package app.model2;

/** Kotlin's Intrinsics under their real member names, for the files that use them; also k_2's letters. */
public class Intrinsics extends k_2 {

    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        i(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        h(value, expression);
    }

    public static void checkNotNull(Object value) {
        g(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return b(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        y(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        y(propertyName);
    }

    public static void throwOnFailure(Object result) {
        x(result);
    }
}
