package gc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx Dispatchers under its shrunk name: b is the IO dispatcher. */
public final class h0_2 {

    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private h0_2() {
    }
}
