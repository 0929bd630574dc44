package qb;

import ob.e_2;

/**
 * A coroutine body written with create/invokeSuspend: the same as g_2 under those names. C is the
 * continuation type that its bodies name (one per package that calls it by another name).
 */
public abstract class SuspendBody<C extends e_2> extends g_2 {

    protected SuspendBody(int arity, C completion) {
        super(arity, completion);
    }

    public abstract C create(Object value, C completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final e_2 h(Object value, e_2 completion) {
        return create(value, (C) completion);
    }

    @Override
    public final Object m(Object result) {
        return invokeSuspend(result);
    }
}
