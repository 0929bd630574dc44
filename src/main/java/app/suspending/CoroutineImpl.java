package app.suspending;

import app.context.Continuation;
import qb.SuspendBody;

/** A coroutine body written with create/invokeSuspend, whose continuations are Continuation. */
public abstract class CoroutineImpl extends SuspendBody<Continuation> implements Continuation {

    protected CoroutineImpl(int arity, Continuation completion) {
        super(arity, completion);
    }
}
