package app.context;

import ob.e_2;

/** The continuation type of the document screen's coroutine bodies (see app.suspending.CoroutineImpl). */
public interface Continuation extends e_2 {
}
