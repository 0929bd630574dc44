package app.holder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** New picture files. */
public final class PhotoFileHelper {

    private PhotoFileHelper() {
    }

    /** A new, not yet existing JPG file in the directory, named after the current time. */
    public static File createFile(File directory) {
        String stamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(new Date());
        File file = new File(directory, stamp + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(directory, stamp + "-" + i + ".jpg");
        }
        return file;
    }
}
