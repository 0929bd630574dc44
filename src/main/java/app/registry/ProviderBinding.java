package app.registry;

import app.codec.CodecProvider;

/**
 * Immutable triple of an implementation type, the interface it serves, and its CodecProvider.
 */
public final class ProviderBinding {

    public final Class implType;

    public final Class interfaceType;

    public final CodecProvider provider;

    public ProviderBinding(Class implType, Class interfaceType, CodecProvider provider) {
        this.implType = implType;
        this.interfaceType = interfaceType;
        this.provider = provider;
    }
}
