package touchhelper

/** The program's drag and swipe callback base, under the name this package's callers use. */
typealias BaseItemTouchCallback = itemtouch.BaseItemTouchCallback
