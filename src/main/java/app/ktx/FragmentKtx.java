package app.ktx;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

import x8.c_2;

/** bundleOf and lifecycleScope.launch under the names the crop screen's Java helpers use. */
public final class FragmentKtx {

    private final LifecycleOwner owner;

    private FragmentKtx(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static FragmentKtx lifecycleScope(LifecycleOwner owner) {
        return new FragmentKtx(owner);
    }

    /** lifecycleScope.launch { block } */
    public Job launch(Function2 block) {
        return c_2.m(LifecycleOwnerKt.getLifecycleScope(owner), null, block, 3);
    }
}
