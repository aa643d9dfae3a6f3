package state.validation

import app.cell.CellState

// Validation hooks over cell states; by default every state is accepted and scored 0
interface StateValidator<STATE : CellState> {
    /**
     * The parameter is the base CellState, not STATE, so implementations can reject states of any
     * subtype.
     */
    fun accept(statePartition: CellState): Boolean = true
    fun score(state: STATE): Int = 0
}
