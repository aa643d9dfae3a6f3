/*
 * Carries its bid as a field that starts at ServiceManager2's default id.
 */
package app.service6

/** A service registered in [ServiceManager2] under a business id; the default one serves every id. */
open class DefaultService {
    var bid: String = ServiceManager2.DEFAULT_BID
}
