package capture;

/** A CameraX capture-pipeline internal that app/holder/TaggedHolder.java finishes; which class it is could not be told. */
public interface CaptureNode {
    void finish();
}
