package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/** A lifecycle observer whose callbacks all do nothing; subclasses override the ones they need. */
abstract class LifecycleObserverBase : DefaultLifecycleObserver
