package app.chain

/**
 * Runs its steps one after another: a step is handed the chain's [ChainHandle] and calls
 * [ChainHandle.proceed] when it is done, which starts the next. The listener hears when the chain
 * starts and, after each step, how many of how many are done.
 */
class ChainRunner(private val listener: Listener) {

    interface Listener {
        fun onStart()

        fun onProgress(current: Int, total: Int) {}
    }

    /** One step of the chain. */
    interface Interceptor {
        fun intercept(chain: ChainHandle)
    }

    private val interceptors = ArrayList<Interceptor>()
    private var handle: ChainHandle? = null

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    /** Starts the chain; false when it was started already. */
    fun start(): Boolean {
        if (handle != null) return false
        open()
        return true
    }

    /** Starts the chain (once) and gives the handle that moves or cancels it. */
    fun open(): ChainHandle {
        handle?.let { return it }
        val started = ChainHandle(ArrayList(interceptors), listener)
        handle = started
        listener.onStart()
        started.proceed()
        return started
    }
}

/** A running chain: [proceed] runs the next step, [cancel] stops before it. */
class ChainHandle internal constructor(
    private val steps: List<ChainRunner.Interceptor>,
    private val listener: ChainRunner.Listener,
) {
    private var next = 0
    private var running = false

    var isCancelled: Boolean = false
        private set

    /** All steps are done. */
    val isFinished: Boolean
        get() = next >= steps.size && !running

    /** Ends the current step and runs the next one. */
    fun proceed() {
        if (isCancelled) return
        if (running) {
            running = false
            listener.onProgress(next, steps.size)
        }
        if (next >= steps.size) return
        running = true
        steps[next++].intercept(this)
    }

    fun cancel() {
        isCancelled = true
    }
}
