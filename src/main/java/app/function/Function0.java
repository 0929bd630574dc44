package app.function;

import lb.Function;

/**
 * Zero-argument callback with an untyped result, so callers must cast it.
 */
public interface Function0 extends Function {
    Object invoke();
}
