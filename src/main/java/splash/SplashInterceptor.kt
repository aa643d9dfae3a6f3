/*
 * Decides from a SplashAdInfo whether a splash should be intercepted.
 */
package splash

interface SplashInterceptor {
    fun shouldIntercept(splashAdInfo: SplashAdInfo): Boolean
}
