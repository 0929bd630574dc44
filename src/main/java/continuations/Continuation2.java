package continuations;

import ob.e_2;

/** The continuation type that the SuspendBlock bodies name. */
public interface Continuation2 extends e_2 {
}
