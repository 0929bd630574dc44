package xb;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda under its shrunk name: the base of the app's function objects. */
public abstract class i_2 extends Lambda<Object> {

    protected i_2(int arity) {
        super(arity);
    }
}
