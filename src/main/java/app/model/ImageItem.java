/*
 * Immutable value for one image: a required name and an optional path, with equality and hashing
 * over both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;


public final class ImageItem {
    public final String name;
    public final String path;

    /**
     * Throws on a null name; a null path is allowed, and equals and hashCode handle it.
     */
    public ImageItem(String name, String path) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItem)) {
            return false;
        }
        ImageItem imageItem = (ImageItem) obj;
        if (!Intrinsics.areEqual(this.name, imageItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, imageItem.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null path contributes 0; for example, a name hashing to 2 with a null path gives
        // 2*31+0 = 62.
        return (this.path == null ? 0 : this.path.hashCode()) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        return "Images(name=" + str + ", path=" + this.path + ")";
    }
}
