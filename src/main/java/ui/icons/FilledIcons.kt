/*
 * Exposes the filled toolbar-right icon as a Painter; reading FilledIconScope.VcToolbarRight must
 * happen inside composition.
 */
package ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.norriren.component.universe_design.icon.R

val FilledIconScope.VcToolbarRight: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_vc_toolbar_right_filled)
