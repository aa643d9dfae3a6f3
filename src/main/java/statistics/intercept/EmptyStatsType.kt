/*
 * Declares EmptyStatsType, a class with no members, fields or behavior.
 */
package statistics.intercept

class EmptyStatsType
