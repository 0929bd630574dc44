package lb;

/** A key and its value for rc.k_2.f (Kotlin's Pair under its shrunk name). */
public final class e_2 {
    public final Object a;
    public final Object b;

    public e_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
