@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun commitContinuation(prefs: Preferences, action: suspend (Preferences) -> Preferences): Preferences {
    val transformed = action(prefs)
    // Mark the transformed preferences as committed so they can no longer be changed
    (transformed as MutablePreferences).freeze()
    return transformed
}
