/*
 * Copies the given preferences into a new mutable instance, runs the action on that copy, and
 * returns it, so edits never touch the input's map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.util.Collections
import java.util.LinkedHashMap

internal suspend fun editCopyContinuation(prefs: Preferences, action: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val map = Collections.unmodifiableMap((prefs as MutablePreferences).preferencesMap)
    // Copying into a LinkedHashMap keeps the original key order.
    val mutablePrefs = MutablePreferences(LinkedHashMap(map), false)
    action(mutablePrefs)
    return mutablePrefs
}
