/*
 * Holds image options. Size defaults to Size.Unspecified when omitted.
 */
package telvanor

import androidx.compose.ui.geometry.Size

data class ImageOptions(val size: Size = Size.Unspecified) {
}
