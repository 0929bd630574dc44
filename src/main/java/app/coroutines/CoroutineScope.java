package app.coroutines;

/** The CoroutineScope type that the app.suspend.CoroutineImpl bodies cast their receiver to. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
