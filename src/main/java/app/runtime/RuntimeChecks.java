package app.runtime;

import app.model2.Intrinsics;

/** Kotlin's Intrinsics under the spellings some of the app's files use. */
public final class RuntimeChecks extends Intrinsics {

    private RuntimeChecks() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
