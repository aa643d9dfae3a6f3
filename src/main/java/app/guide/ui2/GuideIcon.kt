package app.guide.ui2

import android.graphics.drawable.Drawable

/** The picture a guide's bubble shows above its text. */
class GuideIcon(val image: Drawable)
