/*
 * Shows pageInfo on the activity and web view on attach, and hides it on detach.
 */
package webpage

class PrimaryWatermarkPresenter(viewBuilder: ViewBuilder) : SimpleStrategy(viewBuilder) {

    override fun attach() {
        pageInfo.showOn(this@PrimaryWatermarkPresenter.activity, webView)
    }

    /**
     * The parent's detach runs before pageInfo is hidden.
     */
    override fun detach() {
        super.detach()
        pageInfo.hideFrom(activity, webView)
    }
}
