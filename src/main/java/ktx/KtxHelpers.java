package ktx;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import rc.k_2;

/** bundleOf and lifecycleScope under the names the app's Java helpers use. */
public final class KtxHelpers {

    private KtxHelpers() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static k_2 lifecycleScope(LifecycleOwner owner) {
        return k_2.m(owner);
    }
}
