/*
 * A PickItem's getPickDatas returns further PickItems, so the items form a tree.
 */
package picker;

import java.util.List;

/**
 * The data of a picker: items with a key, the text shown and the items below them.
 */
public interface PickerData {
    interface PickItem {
        String getContent();

        List<PickItem> getPickDatas();

        String getKey();
    }
}
