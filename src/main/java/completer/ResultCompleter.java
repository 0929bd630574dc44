package completer;

/** A CameraX result completer that app/holder/TaggedHolder.java fails; which class it is could not be told. */
public interface ResultCompleter {
    void fail(Throwable error);
}
