package qb;

import ob.e_2;

/**
 * Kotlin's ContinuationImpl under its shrunk name: the continuation of a suspend function, whose m
 * re-enters that function.
 */
public abstract class c_2 implements e_2 {

    protected c_2(e_2 completion) {
    }

    public abstract Object m(Object result);
}
