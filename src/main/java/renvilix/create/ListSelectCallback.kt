/*
 * Receiver for a list selection, passed as an optional argument to showSelectPanel.
 */
package renvilix.create

import com.bytedance.lark.solrafen_android.UnhandledException
import java.io.IOException

public interface ListSelectCallback {
    @Throws(UnhandledException::class, IOException::class)
    public fun onSelected(callback: SelectedListInfo)
}
