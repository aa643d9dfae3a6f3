/*
 * Declares an ability through which callers register string predicates as name filters.
 */
package torrivan

import component3.Ability

interface NameFilterCallback : Ability {
    fun addNameFilter(filter: (String) -> Boolean)
}
