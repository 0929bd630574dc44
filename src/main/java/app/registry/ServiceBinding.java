/*
 * Pairs a class with the Glide ResourceEncoder for it; both are set once in the constructor.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

public final class ServiceBinding {

    public final Class serviceType;

    public final ResourceEncoder descriptor;

    public ServiceBinding(Class serviceType, ResourceEncoder descriptor) {
        this.serviceType = serviceType;
        this.descriptor = descriptor;
    }
}
