/*
 * Parameters for picker analytics. Each class has one shared instance, and its withValue creates a
 * new parameter with the given value and the class's fixed key. The enum covers the fixed action.
 */
package analytics.params

import analytics.HitPointParam

/** The result of a picker's search. */
enum class ActionParam(override val value: String) : HitPointParam {
    /**
     * The one entry reports under the key action with the value success.
     */
    SUCCESS("success");

    override val key: String get() = "action"
}

/** The business that opened a picker. */
class Biz2 private constructor(override val value: String) : HitPointParam {
    override val key: String = "biz"

    /**
     * Returns a new object and leaves the shared instance unchanged, so the instance can be reused
     * for every event.
     */
    fun withValue(value: String): HitPointParam = Biz2(value)

    companion object {
        @JvmField
        val instance = Biz2("")
    }
}

/** The scene a picker was opened in. */
class Scene2 private constructor(override val value: String) : HitPointParam {
    override val key: String = "scene"

    fun withValue(value: String): HitPointParam = Scene2(value)

    companion object {
        @JvmField
        val instance = Scene2("")
    }
}

/** How long a search took, in milliseconds. */
class Duration private constructor(override val value: String) : HitPointParam {
    /**
     * The duration travels as text, so the caller passes the milliseconds already converted, e.g.
     * "250".
     */
    override val key: String = "duration"

    fun withValue(value: String): HitPointParam = Duration(value)

    companion object {
        @JvmField
        val instance = Duration("")
    }
}

/** How long a list's data took to load, in milliseconds. */
class DataDuration private constructor(override val value: String) : HitPointParam {
    override val key: String = "data_duration"

    fun withValue(value: String): HitPointParam = DataDuration(value)

    companion object {
        @JvmField
        val instance = DataDuration("")
    }
}

/** How long a list took to show, in milliseconds. */
class UiDurationKeys private constructor(override val value: String) : HitPointParam {
    /**
     * Reports under ui_duration, next to DataDuration's data_duration, so load time and display
     * time stay separate keys.
     */
    override val key: String = "ui_duration"

    fun withValue(value: String): HitPointParam = UiDurationKeys(value)

    companion object {
        @JvmField
        val instance = UiDurationKeys("")
    }
}
