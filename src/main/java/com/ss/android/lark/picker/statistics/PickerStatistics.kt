/*
 * Holds the picker's analytics constants; Unknown is the only scene defined.
 */
package com.ss.android.lark.picker.statistics

/**
 * The picker's analytics: the scene a picker was opened in.
 */
object PickerStatistics {
    enum class Scene {
        Unknown,
    }
}
