/*
 * An immutable pair of an int code and a title.
 */
package app.model2;

public final class TitledCode {

    public final int code;
    public final String title;

    public TitledCode(int code, String title) {
        this.code = code;
        this.title = title;
    }
}
