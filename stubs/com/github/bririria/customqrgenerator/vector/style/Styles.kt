// Stand-in for the custom QR generator library's vector styles (com.github.bririria.customqrgenerator
// .vector.style) under their shrunk names: frame style, ball style, shape, logo and its padding,
// frame shape.
package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import app.qrcode2.FlagSet

/** Frame style. */
class c_2

/** Ball (eye centre) style. */
class g_2

/** A shape drawn into a square of the given size. */
interface h_2 {
    fun a(size: Float, flags: FlagSet): Path
}

/** Logo: f() its share of the code's size, b() its background, c() its padding. */
class i_2(
    private val size: Float = 0f,
    private val background: Any = app.qrcode2.QrGradientNone,
    private val padding: j_2.a_2 = j_2.a_2.a
) {
    fun f(): Float = size
    fun b(): Any = background
    fun c(): j_2.a_2 = padding
}

/** Logo padding. */
interface j_2 {
    enum class a_2(val value: Float) { a(0f), b(0.1f), c(0.2f) }
}

/** Frame (the quiet zone's shape). */
class n_2
