/*
 * Maps Icon2 to Image and turns a null width or height into 0.
 */
package template.dialog

import com.valreria.evdanix.actionbar.model.Icon2
import com.valreria.platform.api.Image

fun Icon2.toImage(): Image = Image(
    url = this.url,
    width = this.width?.toLong() ?: 0L,
    height = this.height?.toLong() ?: 0L
)
