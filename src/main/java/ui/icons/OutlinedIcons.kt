/*
 * Maps icon names on OutlinedIconScope to outlined drawable resources and loads each one as a
 * Painter through painterResource. No Painter is stored in a field, so every read calls
 * painterResource again, and because each getter is @Composable, it can only be read from
 * composable code.
 */
package ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.norriren.component.universe_design.icon.R

/**
 * A new icon needs only one more property pointing at its drawable, and the scope object stays
 * unchanged.
 */
val OutlinedIconScope.Add: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_add_outlined)
val OutlinedIconScope.Close: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_close_outlined)
val OutlinedIconScope.DeleteTrash: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_delete_trash_outlined)
val OutlinedIconScope.Edit: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_edit_outlined)
val OutlinedIconScope.Group: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_group_outlined)
val OutlinedIconScope.Language: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_language_outlined)
val OutlinedIconScope.Left: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_left_outlined)
val OutlinedIconScope.Lock: Painter
  @Composable get() = painterResource(R.drawable.ud_icon_lock_outlined)
