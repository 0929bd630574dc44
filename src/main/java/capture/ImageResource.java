package capture;

/** A CameraX image held by app/holder/TaggedHolder.java until a capture fails; which class it is could not be told. */
public interface ImageResource {
    void close();
}
