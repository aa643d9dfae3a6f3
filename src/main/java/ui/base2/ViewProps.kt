/*
 * Memberless interface that bounds BaseViewModel2's props type parameter DP.
 */
package ui.base2

interface ViewProps
