package coroutines;

import continuations.Continuation2;
import ob.e_2;
import qb.g_2;

/** A coroutine body written with create/invokeSuspend: the same as qb.g_2 under those names. */
public abstract class SuspendBlock extends g_2 implements Continuation2 {

    protected SuspendBlock(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public final e_2 h(Object value, e_2 completion) {
        return create(value, (Continuation2) completion);
    }

    @Override
    public final Object m(Object result) {
        return invokeSuspend(result);
    }
}
