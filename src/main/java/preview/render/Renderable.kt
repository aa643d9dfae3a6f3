package preview.render

/**
 * Something that draws its current state into its view on demand.
 */
interface Renderable {
    fun render()
}
