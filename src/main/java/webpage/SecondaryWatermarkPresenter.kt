/*
 * Same show and hide steps as the primary presenter, but built on AltStrategy rather than
 * SimpleStrategy.
 */
package webpage

class SecondaryWatermarkPresenter(viewBuilder: ViewBuilder) : AltStrategy(viewBuilder) {

    override fun attach() {
        pageInfo.showOn(activity, webView)
    }

    override fun detach() {
        super.detach()
        pageInfo.hideFrom(activity, webView)
    }
}
