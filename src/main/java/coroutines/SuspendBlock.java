package coroutines;

import continuations.Continuation2;
import qb.SuspendBody;

/** A coroutine body written with create/invokeSuspend, whose continuations are Continuation2. */
public abstract class SuspendBlock extends SuspendBody<Continuation2> implements Continuation2 {

    protected SuspendBlock(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
