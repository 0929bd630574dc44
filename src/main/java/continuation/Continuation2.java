package continuation;

import ob.e_2;

/** The continuation type that the CoroutineImpl bodies name. */
public interface Continuation2 extends e_2 {
}
