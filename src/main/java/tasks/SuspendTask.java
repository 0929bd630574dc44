package tasks;

import async.TaskContinuation;
import ob.e_2;
import qb.g_2;

/** A coroutine body written with create/invokeSuspend: the same as qb.g_2 under those names. */
public abstract class SuspendTask extends g_2 implements TaskContinuation {

    protected SuspendTask(int arity, TaskContinuation completion) {
        super(arity, completion);
    }

    public abstract TaskContinuation create(Object value, TaskContinuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public final e_2 h(Object value, e_2 completion) {
        return create(value, (TaskContinuation) completion);
    }

    @Override
    public final Object m(Object result) {
        return invokeSuspend(result);
    }
}
