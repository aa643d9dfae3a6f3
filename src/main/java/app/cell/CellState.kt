package app.cell

/**
 * The state a list cell binds from; it has no members.
 */
interface CellState
