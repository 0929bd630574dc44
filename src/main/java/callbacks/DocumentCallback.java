package callbacks;

/** Marks the screen that hosts the document list (the dashboard). */
public interface DocumentCallback {
}
