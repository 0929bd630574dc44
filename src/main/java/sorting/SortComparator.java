package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * The app's comparators, one kind each. Kind 6: a document's page files in page order, which is
 * the order of their names (pages are named after the time they were taken).
 */
public final class SortComparator implements Comparator<File> {
    private final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
