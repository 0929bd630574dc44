// Stand-in for the consent (UMP) SDK's ConsentRequestParameters.Builder internals, read by the copy in
// app/model2/ApiResponse.java: the under-age flag, the app id and the debug settings it carries.
package app.responses;

public final class ResponseHolder {
    public boolean success;
    public Object message;
    public Object status;
}
