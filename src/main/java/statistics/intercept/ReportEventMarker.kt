/*
 * Empty class whose KClass keys interceptors and selects which ones run.
 */
package statistics.intercept

class ReportEventMarker
