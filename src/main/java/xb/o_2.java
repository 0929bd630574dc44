package xb;

/** A shared, mutable int (Kotlin's Ref.IntRef under its shrunk name): a is the value. */
public final class o_2 {
    public int a;
}
