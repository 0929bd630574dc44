package x8;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's launch and CoroutineScope() under their shrunk names. */
public final class c_2 {

    private c_2() {
    }

    /** launch(scope, context) { block }; mask tells whether a context was given. */
    public static Job m(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, body(block));
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** The app's own coroutine bodies (ob.e_2) run to their end at once inside the coroutine. */
    public static Function2 body(Function2 block) {
        if (block instanceof ob.e_2) {
            return (scope, continuation) -> block.invoke(null, null);
        }
        return block;
    }
}
