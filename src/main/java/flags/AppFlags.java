package flags;

/** Process-wide flags. */
public final class AppFlags {
    /** Whether the notification permission has been asked for in this process. */
    public static boolean notificationsRequested;

    private AppFlags() {
    }
}
