package mb;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers under their shrunk name: O is firstOrNull. */
public final class i_2 {

    private i_2() {
    }

    public static Integer O(int[] array) {
        return ArraysKt.firstOrNull(array);
    }
}
