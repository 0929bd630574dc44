package bitmappool;

import java.util.ArrayList;

/**
 * Glide's GroupedLinkedMap.LinkedEntry (package-private in Glide) as app/holder/TaggedHolder.java
 * walks it: a key, the values stored under it, and the links of the circular list.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
