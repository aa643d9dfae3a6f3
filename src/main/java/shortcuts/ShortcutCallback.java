/*
 * Callback base with empty default handlers, so subclasses override only the notifications they
 * need.
 */
package shortcuts;

import androidx.core.content.pm.ShortcutInfoCompat;

import java.util.List;

public abstract class ShortcutCallback {
    public void onShortcutsReady(List<ShortcutInfoCompat> list) {
    }

    public void onLabelsReady(List<String> list) {
    }
}
