package gc;

import kotlinx.coroutines.CoroutineScope;

/** Kotlin's CoroutineScope under the name the app's coroutine bodies cast their receiver to. */
public interface y_2 extends CoroutineScope {
}
