/*
 * Declares an empty marker type that CheckConfig accepts as its optional callback.
 */
package pdp.check

interface CheckCallback
