package app.function;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;


/**
 * Three-argument callback whose first argument is a FlowCollector. The other two are untyped.
 */
public interface Function3 extends Function {
    Object invoke(FlowCollector t1, Object t2, Object t3);
}
