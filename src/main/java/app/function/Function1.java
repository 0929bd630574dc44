package app.function;

import lb.Function;

/**
 * One-argument callback. The argument and result are plain Objects, so callers cast them.
 */
public interface Function1 extends Function {
    Object invoke(Object t1);
}
