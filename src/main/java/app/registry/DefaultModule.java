/*
 * Holds one shared Glide LoadPath built entirely from Object types. Each instance also has its own
 * map of bindings and an atomic reference that starts empty.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class DefaultModule {
    public static final LoadPath DEFAULT;
    public final CachedHashCodeArrayMap bindings = new CachedHashCodeArrayMap();
    public final AtomicReference pendingValue = new AtomicReference<>();

    static {
        // Placeholder pipeline built only from Object types
        DEFAULT = new LoadPath(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)),
                null
        );
    }
}
