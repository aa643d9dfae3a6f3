/*
 * Card data; a null background resource leaves the card's current background.
 */
package ui.norlalix

import androidx.annotation.DrawableRes

data class NorlaLixCardViewInput(
    val fileName: String,
    @DrawableRes
    val rootBackgroundRes: Int?,
)
