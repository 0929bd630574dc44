// Stand-in for the consent (UMP) SDK's ConsentDebugSettings.Builder internals, read by the copy in
// app/model2/FlagConfig.java: the debug geography it carries.
package app.flags;

public final class FlagSource {
    public int priority;
}
