package ob;

/**
 * The continuation type of the app's coroutine bodies (Kotlin's Continuation under its shrunk
 * name). The bodies run to their end at once and never suspend, so it carries nothing.
 */
public interface e_2 {
}
