/*
 * Pairs an enabled flag with the priority copied from a FlagSource.
 */
package app.model2;

import app.flags.FlagSource;

public final class FlagConfig {

    public final boolean enabled;
    public final int priority;

    /**
     * Throws NullPointerException when flagSource is null.
     */
    public FlagConfig(boolean statusdata, FlagSource flagSource) {
        this.enabled = statusdata;
        this.priority = flagSource.priority;
    }
}
