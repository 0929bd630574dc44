package wb;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 as the app's code implements it: invoke is k. */
public interface p_2 extends Function2<Object, Object, Object> {

    Object k(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return k(first, second);
    }
}
