/*
 * A single-method callback, with no arguments, signalling that the splash has finished.
 */
package splash

interface SplashFinishCallback {
    fun onFinish()
}
