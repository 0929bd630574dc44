package util;

/**
 * The char tables of Glide's Util (private there) that app/holder/TaggedHolder.java writes the hex
 * digest with: DIGEST_CHARS is Glide's own shared buffer, so locking it keeps step with Glide.
 */
public final class Util {
    public static final char[] DIGEST_CHARS = table("SHA_256_CHARS");
    public static final char[] HEX_CHARS = table("HEX_CHAR_ARRAY");

    private Util() {
    }

    private static char[] table(String name) {
        try {
            java.lang.reflect.Field field = com.bumptech.glide.util.Util.class.getDeclaredField(name);
            field.setAccessible(true);
            return (char[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
