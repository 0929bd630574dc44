package collections;

import java.util.List;

/** Kotlin's getOrNull with the index first: the item at index, or null when there is none. */
public final class CollectionsKt {

    private CollectionsKt() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
