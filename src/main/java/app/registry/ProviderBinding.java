/*
 * Holds two classes and the Glide ModelLoaderFactory that goes with them; all three are set once
 * in the constructor.
 */
package app.registry;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class ProviderBinding {

    public final Class implType;

    public final Class interfaceType;

    public final ModelLoaderFactory provider;

    public ProviderBinding(Class implType, Class interfaceType, ModelLoaderFactory provider) {
        this.implType = implType;
        this.interfaceType = interfaceType;
        this.provider = provider;
    }
}
