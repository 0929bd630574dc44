package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.CacheMap;
import app.pipeline.Pipeline;
import app.pipeline.PipelineStage;
import app.transcode.DefaultTranscoder;

public final class DefaultModule {
    /**
     * Assigned once in the static block at class load, so every DefaultModule shares this one
     * pipeline.
     */
    public static final Pipeline DEFAULT;
    /**
     * Unlike DEFAULT, bindings and pendingValue belong to each instance.
     */
    public final CacheMap bindings = new CacheMap();
    public final AtomicReference pendingValue = new AtomicReference<>();

    static {
        // Placeholder pipeline built only from Object types
        DEFAULT = new Pipeline(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(new PipelineStage(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultTranscoder(), null)),
                null
        );
    }
}
