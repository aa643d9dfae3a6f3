/*
 * Wraps a QR code into a drawable and derives an error-correction level from how much of the code
 * a logo covers and how it is styled.
 */
package qrcode.style

import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.QrErrorCorrectionLevel
import com.github.bririria.customqrgenerator.b_2
import com.github.bririria.customqrgenerator.c_2
import com.github.bririria.customqrgenerator.vector.style.i_2
import com.github.bririria.customqrgenerator.vector.style.j_2
import app.qrcode2.MatrixFilter
import app.qrcode2.QrGradientNone
import java.nio.charset.Charset

internal fun createDrawable(
    qrCode: b_2,
    options: QrDrawableOptions = QrDrawableOptions.Builder().build(),
    charset: Charset? = null
): Drawable {
    return QrDrawable(qrCode, options, charset)
}

/**
 * Returns every ordered pair of elements, each element paired with itself included; toSet drops
 * pairs repeated by duplicate elements while keeping first-seen order.
 */
private fun <T> List<T>.squaredCrossProduct(): List<Pair<T, T>> {
    val pairs = ArrayList<Pair<T, T>>(size * size)
    for (a in this) {
        for (b in this) {
            pairs.add(a to b)
        }
    }
    return pairs.toSet().toList()
}

internal fun QrErrorCorrectionLevel.adjust(
    logoStyle: i_2,
    matrixFilter: MatrixFilter
): QrErrorCorrectionLevel {
    val logoArea = logoStyle.f() * (1 + logoStyle.c().value) * matrixFilter.scale()
    // && binds tighter than ||, so a c() value other than j_2.a_2.a sets passThrough whatever the
    // area is.
    val passThrough =
        logoArea > Float.MIN_VALUE && logoStyle.b() != QrGradientNone || logoStyle.c() != j_2.a_2.a
    return c_2.a(this, passThrough, logoArea)
}
