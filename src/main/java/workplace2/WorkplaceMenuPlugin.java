/*
 * Menu item provider that builds a new about item and a new bot item on every fetch and hands
 * them, in that order, to the callback synchronously. The dependency argument is not used.
 */
package workplace2;

import com.bytedance.ee.menu.base.IMenuDependency;
import com.bytedance.ee.menu.base.WebMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.menu.model.MenuItemProvider;

public class WorkplaceMenuPlugin implements MenuItemProvider {
    @Override
    public String getUniqueKey() {
        return "WorkplaceMenuPlugin";
    }

    @Override
    public void fetchMenuItems(IMenuDependency dependency, ItemsCallback callback) {
        List<WebMenuItem> items = new ArrayList<>();
        items.add(new AboutMenuItem());
        items.add(new BotMenuItem2());
        callback.onItemsLoaded(items);
    }
}
