package async;

import ob.e_2;

/** The continuation type that the SuspendTask bodies name. */
public interface TaskContinuation extends e_2 {
}
