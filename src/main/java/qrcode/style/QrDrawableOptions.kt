/*
 * Carries the settings for drawing a QR drawable, plus a builder that supplies defaults for
 * anything not set. The Builder exposes setters for only frame, ball style, error-correction level
 * and enabled, so the other six fields always keep their defaults. getObjects hands all ten fields
 * to ParamsBase in constructor order.
 */
package qrcode.style

import com.github.bririria.customqrgenerator.QrErrorCorrectionLevel
import com.github.bririria.customqrgenerator.d_2
import com.github.bririria.customqrgenerator.vector.style.c_2
import com.github.bririria.customqrgenerator.vector.style.g_2
import com.github.bririria.customqrgenerator.vector.style.i_2
import com.github.bririria.customqrgenerator.vector.style.n_2
import params.ParamsBase
import app.qrcode2.MatrixFilter
import app.qrcode2.QrOffset

/**
 * The internal constructor means code outside this module can get instances only through Builder.
 */
class QrDrawableOptions internal constructor(
    val size: Float,
    val margin: QrOffset,
    val frame: n_2,
    val colors: MatrixFilter,
    val ballStyle: g_2,
    val logoStyle: i_2,
    val frameStyle: c_2,
    val errorCorrectionLevel: QrErrorCorrectionLevel,
    val enabled: Boolean,
    val options: d_2
) : ParamsBase() {

    /**
     * Lists all ten properties in constructor order; a property added to the class is left out of
     * this array unless it is added here as well.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(
            size,
            margin,
            frame,
            colors,
            ballStyle,
            logoStyle,
            frameStyle,
            errorCorrectionLevel,
            enabled,
            options
        )
    }

    class Builder {

        /**
         * Size has no setter, so every built options object has size 0, zero margin, NoOpFilter
         * colors and default logo, frame style and options.
         */
        private var size = 0F
        private var margin = QrOffset(0F, 0F)
        private var frame = n_2()
        private var colors = MatrixFilter.NoOpFilter
        private var ballStyle = g_2()
        private var logoStyle = i_2()
        private var frameStyle = c_2()
        private var errorCorrectionLevel = QrErrorCorrectionLevel.Auto
        private var enabled = false
        private var options = d_2()

        fun setFrame(frame: n_2): Builder {
            this.frame = frame
            return this
        }

        fun setBallStyle(ballStyle: g_2): Builder {
            this.ballStyle = ballStyle
            return this
        }

        fun setErrorCorrectionLevel(errorCorrectionLevel: QrErrorCorrectionLevel): Builder {
            this.errorCorrectionLevel = errorCorrectionLevel
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        /**
         * Each call creates a new options object from the current fields, so one builder can
         * produce several variants; the setters return the builder for chaining.
         */
        fun build(): QrDrawableOptions {
            return QrDrawableOptions(
                size = size,
                margin = margin,
                frame = frame,
                colors = colors,
                ballStyle = ballStyle,
                logoStyle = logoStyle,
                frameStyle = frameStyle,
                errorCorrectionLevel = errorCorrectionLevel,
                enabled = enabled,
                options = options
            )
        }
    }

}
