package functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the SuspendBlock bodies implement. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
