package app.model2;

/** Kotlin's Intrinsics under the name some of the app's files import. */
public final class Checks extends Intrinsics {

    private Checks() {
    }
}
