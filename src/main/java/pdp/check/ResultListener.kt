/*
 * Declares an empty marker interface with no methods to implement.
 */
package pdp.check

interface ResultListener
