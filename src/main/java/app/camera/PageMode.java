/*
 * Two page modes, single and multiple, with ordinals 0 and 1.
 */
package app.camera;

public enum PageMode {
    SinglePage,
    MultiPage
}
