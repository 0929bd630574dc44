/*
 * Exposes one shared AppHelper built with the arguments 19 and 0.
 */
package app.opencv.histogram;

import app.util.AppHelper;

public abstract class OpenCvConstants {
    public static final AppHelper DEFAULT_VERSION = new AppHelper(19, 0);
}
