/*
 * Visibility notifications delivered as a pair of calls without arguments.
 */
package renvilix.create

public interface LifecycleListener {
    public fun onShow()

    public fun onHide()
}
