/*
 * With enabled false, start still calls attach but then sets isShown false and posts false; stop
 * always calls detach, whether shown or not.
 */
package webpage

/**
 * A watermark presenter that attaches on every start and tells the page whether its watermark is
 * enabled; stop detaches it again.
 */
abstract class AltStrategy(viewBuilder: ViewBuilder) : BaseWatermarkPresenter(viewBuilder) {

    abstract fun attach()

    open fun detach() {
        watermarkManager.isShown = false
        liveData.postValue(false)
    }

    override fun start() {
        attach()
        watermarkManager.isShown = enabled
        liveData.postValue(enabled)
    }

    override fun stop() {
        detach()
    }
}
