package qb;

import ob.e_2;

/**
 * Base of the app's coroutine bodies (Kotlin's SuspendLambda under its shrunk name): h creates a
 * body, m runs it. x8.c_2 and rc.k_2 launch them on real coroutine scopes.
 */
public abstract class g_2 implements e_2 {

    protected g_2(int arity, e_2 completion) {
    }

    public abstract e_2 h(Object value, e_2 completion);

    public abstract Object m(Object result);
}
