/*
 * Carries the data for the reminder description list: row texts, checked positions, an all-checked
 * flag, an index and an id list. Getters return the stored collections themselves, not copies.
 */
package reminder.ui

import params.ParamsBase

class ReminderDescModel : ParamsBase {
    private val texts: ArrayList<String>
    private val checkedIds: HashSet<Int>
    private val allChecked: Boolean
    private val index: Int
    private val ids: MutableList<Int>

    /**
     * The position argument is stored as index.
     */
    constructor(texts: ArrayList<String>, checkedIds: HashSet<Int>, allChecked: Boolean, position: Int, ids: MutableList<Int>)  {
        this.texts = texts
        this.checkedIds = checkedIds
        this.allChecked = allChecked
        this.index = position
        this.ids = ids
    }

    fun getCheckedIds(): HashSet<Int> {
        return checkedIds
    }

    fun getIndex(): Int {
        return index
    }

    fun getTexts(): ArrayList<String> {
        return texts
    }

    fun getIds(): MutableList<Int> {
        return ids
    }

    fun getAllChecked(): Boolean {
        return allChecked
    }

    /**
     * Returns the five values in constructor parameter order.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(texts, checkedIds, allChecked, index, ids)
    }
}
