/*
 * Bundles a cache key with the DataFetcher that supplies the data for one load, plus a failures
 * list that this constructor always sets empty.
 */
package media.loader;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;

public final class LoadData {
    public final Key dataKey;
    public final List failures;
    public final DataFetcher fetcher;

    public LoadData(Key key, DataFetcher fetcher) {
        List emptyList = Collections.emptyList();
        // A null key or a null fetcher throws NullPointerException, so a constructed instance
        // always holds both.
        if (key == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.dataKey = key;
        if (emptyList == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.failures = emptyList;
        if (fetcher != null) {
            this.fetcher = fetcher;
        } else {
            throw new NullPointerException("Argument must not be null");
        }
    }
}
