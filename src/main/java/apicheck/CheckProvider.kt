/*
 * Has a single abstract method, so a Kotlin lambda can serve as the provider.
 */
package apicheck

/** Answers whether an open API plugin may run for an app (the open API manager is handed one). */
fun interface CheckProvider {
    fun check(apiName: String, appId: String?): CheckResult
}
