/*
 * stop detaches only while isShown is true, so a stop after a disabled start, or a second stop,
 * leaves the manager and live data unchanged.
 */
package webpage

/**
 * A watermark presenter that shows its watermark on start only when the page enables it, and
 * takes it away on stop.
 */
abstract class SimpleStrategy(viewBuilder: ViewBuilder) : BaseWatermarkPresenter(viewBuilder) {

    abstract fun attach()

    open fun detach() {
        watermarkManager.isShown = false
        liveData.postValue(false)
    }

    override fun start() {
        if (!enabled) return
        attach()
        watermarkManager.isShown = true
        liveData.postValue(true)
    }

    override fun stop() {
        if (watermarkManager.isShown) detach()
    }
}
