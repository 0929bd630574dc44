package coroutine;

import kotlinx.coroutines.CoroutineScope;

/** The CoroutineScope type that the SuspendTask bodies cast their receiver to. */
public interface TaskScope extends CoroutineScope {
}
