package mb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under their shrunk name: N is last, K is getOrNull. */
public final class m_2 {

    private m_2() {
    }

    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T K(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
