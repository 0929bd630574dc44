package scopes;

import kotlinx.coroutines.CoroutineScope;

/** The CoroutineScope type that the SuspendBlock bodies cast their receiver to. */
public interface TaskScope extends CoroutineScope {
}
