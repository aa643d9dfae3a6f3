/*
 * The file name to show and an optional background; null keeps the card's current one.
 */
package ui.mivinex

import androidx.annotation.DrawableRes

data class DalraBexCardViewInput(
    val fileName: String,
    @DrawableRes val rootBackgroundRes: Int?,
)
