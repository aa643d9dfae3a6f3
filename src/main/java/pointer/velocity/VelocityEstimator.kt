@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package pointer.velocity

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.precondition.Preconditions2
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Gap in event.uptimeMillis units above which addMovementModern calls tracker.resetTracking() for a
 * new stroke.
 */
private const val STROKE_INACTIVITY_WATERMARK = 40L

private var useModernEstimator: Boolean = true

private var DEBUG: Boolean = false

private fun addMovementLegacy(tracker: VelocityTracker, event: PointerInputChange, offset: Offset) {
    if (event.changedToDownIgnoreConsumed()) {
        tracker.currentPointerPositionAccumulator = event.position
        tracker.resetTracking()
    }
    // Each historical entry's delta is measured from the position before it, starting at
    // event.previousPosition.
    var previousPosition: Offset = event.previousPosition
    val historical = event.historical
    for (h in historical) {
        val delta = h.position - previousPosition
        previousPosition = h.position
        val positionOnPlane = tracker.currentPointerPositionAccumulator + delta
        tracker.currentPointerPositionAccumulator = positionOnPlane
        tracker.addPosition(h.uptimeMillis, tracker.currentPointerPositionAccumulator + offset)
    }
    val delta = event.position - previousPosition
    val positionOnPlane = tracker.currentPointerPositionAccumulator + delta
    tracker.currentPointerPositionAccumulator = positionOnPlane
    tracker.addPosition(event.uptimeMillis, tracker.currentPointerPositionAccumulator + offset)
}

private fun addMovementModern(
    tracker: VelocityTracker,
    event: PointerInputChange,
    offset: Offset
) {
    if (event.changedToDownIgnoreConsumed()) {
        tracker.resetTracking()
    }
    // When changedToUpIgnoreConsumed is false, historical entries are added before the event's own
    // position.
    if (!event.changedToUpIgnoreConsumed()) {
        for (h in event.historical) {
            tracker.addPosition(h.uptimeMillis, h.originalEventPosition + offset)
        }
        tracker.addPosition(event.uptimeMillis, event.originalEventPosition + offset)
    }

    if (event.changedToUpIgnoreConsumed() && (event.uptimeMillis - tracker.lastMoveEventTimeStamp > STROKE_INACTIVITY_WATERMARK)) {
        // The gap since the tracker's last time exceeds the watermark
        tracker.resetTracking()
    }
    tracker.lastMoveEventTimeStamp = event.uptimeMillis
}


/**
 * Adds the event's positions to the tracker.
 */
fun addMovement(tracker: VelocityTracker, event: PointerInputChange) {
    // Uses Offset.Zero as the offset; addMovementAt takes the offset explicitly.
    addMovementAt(tracker, event, Offset.Zero)
}

fun addMovementAt(tracker: VelocityTracker, event: PointerInputChange, offset: Offset) {
    if (useModernEstimator) {
        addMovementModern(tracker, event, offset)
    } else {
        addMovementLegacy(tracker, event, offset)
    }
}


/**
 * Estimate the velocity.
 */
private fun fitVelocity(positions: FloatArray, times: FloatArray, data: Int, outputVector: Boolean): Float {
    // data must be at least 1; with a single sample the loop is skipped and the result is 0.
    val lastIndex = data - 1
    var nextTime = times[lastIndex]
    var work = 0.0f
    var i = lastIndex
    while (i > 0) {
        val prevTime = times[i - 1]
        // Pairs with equal times are skipped, which avoids dividing by zero.
        if (nextTime != prevTime) {
            val velocity = (if (outputVector) -positions[i - 1] else positions[i] - positions[i - 1]) / (nextTime - prevTime)
            // work is used as energy: sign(w) * sqrt(2|w|) turns it back into a velocity. E.g.
            // positions [0, 2] at times [0, 1]: velocity 2, work 4, halved to 2, result sqrt(4) =
            // 2.
            work += (velocity - sign(work) * sqrt(2 * abs(work))) * abs(velocity)
            // The newest pair is processed first and counts half.
            if (i == lastIndex) {
                work *= 0.5f
            }
        }
        i--
        nextTime = prevTime
    }
    return sign(work) * sqrt(2 * abs(work))
}

/**
 * Fit a least-squares polynomial to the data using QR decomposition.
 *
 * @param x Array of x values (inputs)
 * @param y Array of y values (outputs)
 * @param count Number of data points
 * @param degree The degree of the polynomial
 * @param result Output array for the polynomial coefficients
 * @return The result array with polynomial coefficients (degree+1 elements)
 */
fun fitPolynomial(
    x: FloatArray,
    y: FloatArray,
    count: Int,
    degree: Int,
    result: FloatArray,
): FloatArray {
    if (degree < 1) {
        Preconditions2.throwIllegalArgument("The degree must be at positive integer")
    }
    if (count == 0) {
        Preconditions2.throwIllegalArgument("At least one point must be provided")
    }
    // count points fix at most count coefficients, so the degree is capped; e.g. 3 points with
    // degree 5 fit degree 2.
    val n = if (degree >= count) count - 1 else degree
    val rows = n + 1

    // Vandermonde matrix
    val a = Array(rows) { FloatArray(count) }

    // Row i holds x to the power i for each sample, built by repeated multiplication.
    for (h in 0 until count) {
        a[0][h] = 1.0f
        for (i in 1 until rows) {
            a[i][h] = (a[i - 1][h] * x[h])
        }
    }

    val q = Array(rows) { FloatArray(count) }
    val r = Array(rows) { FloatArray(rows) }

    // Gram-Schmidt: q[i] is a[i] minus its projections on earlier rows, then normalised; r[i][j]
    // is q[i] dot a[j].
    for (i in 0 until rows) {
        for (h in 0 until count) {
            q[i][h] = a[i][h]
        }

        for (j in 0 until i) {
            val projection = dot(q[i], q[j])

            for (h in 0 until count) {
                q[i][h] -= q[j][h] * projection
            }
        }

        var norm = sqrt(dot(q[i], q[i]))
        // A dependent or zero row is divided by 1e-6 instead of by zero.
        if (norm < 1e-6f) {
            // vectors are linearly dependent or zero
            norm = 1e-6f
        }

        val invNorm = 1.0f / norm
        for (h in 0 until count) {
            q[i][h] *= invNorm

        }

        for (j in 0 until rows) {
            if (j < i) {
                r[i][j] = 0.0f
            } else {
                r[i][j] = dot(q[i], a[j])
            }
        }
    }

    // Back substitution solves r * result = q * y from the highest coefficient down; result needs
    // at least n + 1 slots and result[0] is the constant term.
    for (i in n downTo 0) {
        var b = dot(q[i], y)
        for (j in n downTo i + 1) {
            b -= r[i][j] * result[j]
        }

        result[i] = b / r[i][i]
    }
    return result
}

/**
 * Compute the dot product of two arrays as if they were vectors.
 */
private fun dot(a: FloatArray, b: FloatArray): Float {
    var retval = 0.0f
    // Loops over a's length, so b must be at least as long.
    for (i in a.indices) {
        retval += a[i] * b[i]
    }
    return retval
}

/**
 * Reuses the sample already at idx to avoid allocating, otherwise creates one.
 */
private fun storeSample(recentSamples: Array<TimedSample?>, idx: Int, currentTimeMillis: Long, current: Float) {
    val elem = recentSamples[idx]
    if (elem == null) {
        recentSamples[idx] = TimedSample(currentTimeMillis, current)
    } else {
        elem.setTime(currentTimeMillis)
        elem.setValue(current)
    }
}

fun isDebug(): Boolean {
    return DEBUG
}
