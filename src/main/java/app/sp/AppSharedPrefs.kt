package app.sp

/** The app-wide shared preferences, as the meeting storage names them. */
typealias AppSharedPrefs = prefs.AppSharedPrefs
