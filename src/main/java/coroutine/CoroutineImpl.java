package coroutine;

import continuation.Continuation2;
import qb.SuspendBody;

/** A coroutine body written with create/invokeSuspend, whose continuations are Continuation2. */
public abstract class CoroutineImpl extends SuspendBody<Continuation2> implements Continuation2 {

    protected CoroutineImpl(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
