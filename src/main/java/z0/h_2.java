package z0;

import androidx.core.content.ContextCompat;

/** ContextCompat under its shrunk name. */
public final class h_2 extends ContextCompat {

    private h_2() {
    }
}
