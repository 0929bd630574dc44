package lang;

/** The unit result the CoroutineImpl bodies return (Kotlin's Unit under this name). */
public final class Unit {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
