package app.registry;

import app.codec.CodecDescriptor;

/**
 * Immutable pairing of a service type with its CodecDescriptor.
 */
public final class ServiceBinding {

    public final Class serviceType;

    public final CodecDescriptor descriptor;

    public ServiceBinding(Class serviceType, CodecDescriptor descriptor) {
        this.serviceType = serviceType;
        this.descriptor = descriptor;
    }
}
