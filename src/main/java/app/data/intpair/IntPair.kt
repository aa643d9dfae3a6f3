package app.data.intpair

/** Two ints handed on together (a block's parent and size, for one). */
data class IntPair(val first: Int, val second: Int)
