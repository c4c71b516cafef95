package language

import android.content.Context

/**
 * Hands the language screen the context its names are read from.
 */
class BackgroundTask(val context: Context)
