package itemtouch

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * The base of the program's drag and swipe callbacks for an ItemTouchHelper.
 */
abstract class BaseItemTouchCallback : ItemTouchHelper.Callback()
