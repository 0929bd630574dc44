package common;

/** The unit result that the generate-PDF coroutine bodies return. */
public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
