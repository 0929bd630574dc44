/*
 * Pairs a class with the Glide Encoder for it; both fields are fixed at construction.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

public final class FactoryBinding {

    public final Class type;

    public final Encoder factory;

    public FactoryBinding(Class type, Encoder factory) {
        this.type = type;
        this.factory = factory;
    }
}
