/*
 * Exposes the colorful info icon as a Painter; reading ColorfulIconScope.Info must happen inside
 * composition.
 */
package ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.norriren.component.universe_design.icon.R

val ColorfulIconScope.Info: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_info_colorful)
