/*
 * Loader contract: handles checks a model, and buildLoadData returns LoadData or null.
 */
package media.loader;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
