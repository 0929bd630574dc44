/*
 * Five scan kinds, from one document to several ID cards.
 */
package app.camera;

public enum ScanType {
    SingleDoc,
    BatchDoc,
    Book,
    SingleIdCard,
    MultiIdCard
}
