package richtext.anchor

/**
 * # Input -> Output : [T] -> [D]
 */
interface Resolver<T, D> {
    fun resolve(input: T): Result<D>

    /**
     * Outcome of a resolve call; value is expected only when success is true, and may stay null
     * otherwise.
     */
    class Result<D>(val success: Boolean, val value: D? = null)
}
