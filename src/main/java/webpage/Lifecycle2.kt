/*
 * Start and stop hooks that BaseWatermarkPresenter declares it implements.
 */
package webpage

interface Lifecycle2 {

    fun start()

    fun stop()
}
