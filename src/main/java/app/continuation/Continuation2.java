package app.continuation;

import ob.e_2;

/** The continuation type that the app.suspend.CoroutineImpl bodies name. */
public interface Continuation2 extends e_2 {
}
