package wb;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 as the app's code implements it: invoke is d. */
public interface l_2 extends Function1<Object, Object> {

    Object d(Object value);

    @Override
    default Object invoke(Object value) {
        return d(value);
    }
}
