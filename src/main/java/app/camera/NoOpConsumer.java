package app.camera;

/**
 * Default listener with arity 1. It ignores the value and returns the unit result.
 */
public final class NoOpConsumer extends xb.i_2 implements wb.l_2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer(1);

    @Override
    public final Object d(Object o) {
        ((Number) o).doubleValue();
        return lb.j_2.a;
    }

    public NoOpConsumer(int arity) {
        super(arity);
    }
}
