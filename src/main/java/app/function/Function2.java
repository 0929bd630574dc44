package app.function;

import lb.Function;

/**
 * Two-argument callback. Both arguments and the result are untyped and unchecked at compile time.
 */
public interface Function2 extends Function, kotlin.jvm.functions.Function2 {
    Object invoke(Object t1, Object t2);
}
