package app.prefs

internal suspend fun commitContinuation(prefs: Preferences, action: suspend (Preferences) -> Preferences): Preferences {
    val transformed = action(prefs)
    // Mark the transformed preferences as committed so they can no longer be changed
    (transformed as MutablePreferences).committed.set(true)
    return transformed
}
