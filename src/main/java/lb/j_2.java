package lb;

/** The unit result the app's coroutine bodies return (Kotlin's Unit under its shrunk name). */
public final class j_2 {

    public static final j_2 a = new j_2();

    private j_2() {
    }
}
