/*
 * Holds a card's long-click settings, built once through Builder and unchanged afterwards.
 * ServiceRegistry maps a class to one service object, and get casts the stored object back to the
 * requested type or returns null.
 */
package app.longclick

import preview.config2.ScaleCallback

/**
 * How a preview card answers a long click: the services its menu looks up (the message actions
 * among them), the width it is shown at, and who is told when its scale changes.
 */
class LongClickConfig private constructor(
    val resolver: ServiceRegistry?,
    val viewType: Int,
    val listener: ScaleCallback?
) {
    /** Resolves the actions a long-clicked card offers. */
    interface ServiceResolver

    /** Services by the type they are looked up under. */
    class ServiceRegistry {
        /**
         * Keyed by the class passed to register; registering a type again replaces the earlier
         * service.
         */
        private val services = HashMap<Class<*>, Any>()

        fun <T : Any> register(type: Class<T>, service: T) {
            services[type] = service
        }

        /**
         * A type that was never registered gives null.
         */
        fun <T : Any> get(type: Class<T>): T? = services[type]?.let { type.cast(it) }
    }

    class Builder {
        private var resolver: ServiceRegistry? = null
        /**
         * Builder defaults are no registry, view type 0 and no listener, so build works with
         * nothing set.
         */
        private var viewType = 0
        private var listener: ScaleCallback? = null

        fun setResolver(resolver: ServiceRegistry?) = apply { this.resolver = resolver }
        fun setViewType(viewType: Int) = apply { this.viewType = viewType }
        fun setListener(listener: ScaleCallback?) = apply { this.listener = listener }
        fun build() = LongClickConfig(resolver, viewType, listener)
    }
}
