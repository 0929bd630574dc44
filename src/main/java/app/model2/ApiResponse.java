/*
 * Turns a ResponseHolder into typed fields: the success flag, the message as a String and the
 * status as a FlagConfig.
 */
package app.model2;

import app.responses.ResponseHolder;

public final class ApiResponse {

    public final boolean success;
    public final String message;
    public final FlagConfig status;

    public ApiResponse(ResponseHolder responseHolder) {
        this.success = responseHolder.success;
        // These casts throw ClassCastException if the holder carries another type; null values
        // pass through.
        this.message = (String) responseHolder.message;
        this.status = (FlagConfig) responseHolder.status;
    }
}
