package app.lang;

/** The unit result the app.suspend.CoroutineImpl bodies return (Kotlin's Unit under this name). */
public final class Unit {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
