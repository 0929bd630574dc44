package util;

import com.bumptech.glide.util.LruCache;

/** Glide's LruCache under the name app/holder/TaggedHolder.java uses. */
public class SizedCache extends LruCache {

    public SizedCache(long size) {
        super(size);
    }
}
