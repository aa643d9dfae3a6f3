/*
 * Implementations give the pixels per dp and the font scale for sp.
 */
package units

/** Screen density and the user's font scale, as used to turn sp and em units into pixels. */
interface Density {
    val density: Float
    val fontScale: Float
}
