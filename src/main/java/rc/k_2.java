package rc;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import x8.c_2;

/**
 * lifecycleScope under its shrunk name: m(owner) is the owner's scope, b launches on it once started.
 * f is bundleOf.
 */
public final class k_2 implements CoroutineScope {

    private final LifecycleCoroutineScope scope;

    private k_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    public static k_2 m(LifecycleOwner owner) {
        return new k_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public Job b(Function2 block) {
        return scope.launchWhenStarted(c_2.body(block));
    }

    public static Bundle f(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
