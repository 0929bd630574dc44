package ec;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** Kotlin's string functions under their shrunk names. */
public final class h_2 {

    private h_2() {
    }

    /** startsWith. */
    public static boolean z(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** substring over an inclusive range. */
    public static String N(String text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** trim. */
    public static CharSequence Q(CharSequence text) {
        return StringsKt.trim(text);
    }
}
