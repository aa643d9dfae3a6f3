/*
 * Scores a state as its sort index plus one.
 */
package ug2

import state.validation.StateValidator

class BlockCellMatcher : StateValidator<BlockCellState> {
  override fun score(state: BlockCellState): Int {
    return state.sortIndex + 1
  }
}
