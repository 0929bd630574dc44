package lang;

/** The unit result the SuspendTask bodies return. */
public final class VoidResult {

    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
