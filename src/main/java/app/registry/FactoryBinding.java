package app.registry;

import app.codec.CodecFactory;

/**
 * Immutable pairing of a type with its CodecFactory.
 */
public final class FactoryBinding {

    public final Class type;

    public final CodecFactory factory;

    public FactoryBinding(Class type, CodecFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
