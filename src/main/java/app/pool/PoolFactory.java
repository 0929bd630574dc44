package app.pool;

import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools;

public abstract class PoolFactory {
    /**
     * A single shared instance, so every pool built by create uses this same object.
     */
    public static final FactoryPools.Resetter cache = object -> { };

    // Wraps a synchronized pool of the given size around the producer.
    public static Pools.Pool create(int size, Producer producer) {
        FactoryPools.Resetter pool = cache;
        return FactoryPools.threadSafe(size, (FactoryPools.Factory) producer::get2, pool);
    }
}
