package app.function;

import jc.i_2;

import lb.Function;

/**
 * Three-argument callback whose first argument must be an i_2. The other two are untyped.
 */
public interface Function3 extends Function {
    Object invoke(i_2 t1, Object t2, Object t3);
}
