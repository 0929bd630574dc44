/*
 * Builds a WorkManager logging tag once, at class load, by adding WorkManager's tag prefix to
 * ConstraintTrkngWrkr.
 */
package app.work.tracking;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;


public abstract class ConstraintTrackingTags {

    public static final String TAG;

    static {
        String s = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = s;
    }

}
