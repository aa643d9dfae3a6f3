package app.animation.bezier

/** The program's Bézier timing curve ([ui.animation.CubicBezierInterpolator]) given its control points as doubles. */
class CubicBezierInterpolator(x1: Double, y1: Double, x2: Double, y2: Double) :
    ui.animation.CubicBezierInterpolator(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat())
