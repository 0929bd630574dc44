/*
 * Decides whether a MediaStore content Uri can be loaded and builds its key and fetcher, with mode
 * choosing the kind. Mode 0 takes any MediaStore Uri and gets its fetcher from
 * MediaStoreFileLoader. Mode 1 takes image Uris and mode 2 takes video Uris, and both load
 * thumbnails through ThumbFetcher. handles and buildLoadData both cast the model to Uri.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import app.signature.ObjectKey;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.MediaStoreFileLoader;

public final class UriModelLoader implements ModelLoader {
    public final int mode;
    public final Context context;

    /**
     * Modes 1 and 2 keep the application context, and mode 0 keeps the context as passed. Any
     * other mode keeps the passed context but otherwise behaves as mode 2.
     */
    public UriModelLoader(Context context, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                this.context = context;
                return;
            }
            this.context = context.getApplicationContext();
            return;
        }
        this.context = context.getApplicationContext();
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.mode) {
            case 0:
                return loadUri((Uri) model, width, height, options);
            case 1:
                return loadUri((Uri) model, width, height, options);
            default:
                return loadUri((Uri) model, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.mode) {
            case 0:
                return handlesUri((Uri) model);
            case 1:
                return handlesUri((Uri) model);
            default:
                return handlesUri((Uri) model);
        }
    }

    public final LoadData loadUri(Uri uri, int width, int height, Options options) {
        switch (mode) {
            case 0:
                // Keyed by an ObjectKey of the uri; only the fetcher from MediaStoreFileLoader's
                // LoadData is kept.
                return new LoadData(new ObjectKey(uri), new MediaStoreFileLoader(context).buildLoadData(uri, width, height, options).fetcher);
            case 1:
                // Load thumbnail for images
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                return new LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
            default:
                // Load thumbnail for videos
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                Long option = (Long)options.get(VideoDecoder.TARGET_FRAME);
                // Only a TARGET_FRAME of -1 builds a video thumbnail fetcher; null or any other
                // frame returns null.
                if (option != null && option == -1L) {
                    return new LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
                }
                return null;
        }
    }

    public final boolean handlesUri(Uri uri) {
        switch (mode) {
            case 0:
                return MediaStoreUtil.isMediaStoreUri(uri);
            case 1:
                // Handle image URIs
                return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                // Handle video URIs
                return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
        }
    }
}
