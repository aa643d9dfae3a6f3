package ui.observer

/** An observer that feeds observed values (devices, usage, tabs) to the holders registered with it. */
typealias IObserver<T> = ObserverManager<T>
