package checks;

import app.model2.Intrinsics;

/** Kotlin's Intrinsics under the name some library copies use. */
public final class Checks extends Intrinsics {

    private Checks() {
    }
}
