/*
 * Declares the callback that receives a clicked row's position.
 */
package vc.vote

interface OnItemClickListener {
    fun onItemClick(itemPosition: Int)
}
