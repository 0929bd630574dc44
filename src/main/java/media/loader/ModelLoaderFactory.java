/*
 * Builds a ModelLoader from a MultiModelLoaderFactory supplied by the caller.
 */
package media.loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
