package tasks;

import async.TaskContinuation;
import qb.SuspendBody;

/** A coroutine body written with create/invokeSuspend, whose continuations are TaskContinuation. */
public abstract class SuspendTask extends SuspendBody<TaskContinuation> implements TaskContinuation {

    protected SuspendTask(int arity, TaskContinuation completion) {
        super(arity, completion);
    }
}
