package app.pool;

import app.dispatch.AddMoreBinding;
import app.util.AppUtils;

public abstract class PoolFactory {
    /**
     * A single shared instance, so every pool built by create uses this same object.
     */
    public static final AppUtils cache = new AppUtils(16);

    // Wraps a synchronized pool of the given size around the producer.
    public static AddMoreBinding create(int size, Producer producer) {
        i1.d_2 source = new i1.d_2(size);
        AppUtils pool = cache;
        return new AddMoreBinding(source, producer, pool, 27);
    }
}
