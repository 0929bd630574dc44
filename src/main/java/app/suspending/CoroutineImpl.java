package app.suspending;

import app.context.Continuation;
import ob.e_2;
import qb.g_2;

/** A coroutine body written with create/invokeSuspend: the same as qb.g_2 under those names. */
public abstract class CoroutineImpl extends g_2 implements Continuation {

    protected CoroutineImpl(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public final e_2 h(Object value, e_2 completion) {
        return create(value, (Continuation) completion);
    }

    @Override
    public final Object m(Object result) {
        return invokeSuspend(result);
    }
}
