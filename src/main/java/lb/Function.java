package lb;

/** Kotlin's Function under the name the app's function types extend. */
public interface Function<R> extends kotlin.Function<R> {
}
