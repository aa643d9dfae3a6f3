/*
 * Builds the entries of a web container's options menu and turns them into a dialog.
 * createMenuDialog returns null for a missing or inactive fragment. Otherwise buildMenuItems
 * merges the primary items and then the secondary items into one list, reports the keys shown, and
 * hands the list to the MenuLayoutHelper singleton. The item factories each pair a fixed id, a
 * localized label, an icon and a click action. Each action checks again, at click time, that the
 * fragment is still active.
 */
package webview.container;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.ee.menu.base.WebMenuItem;
import com.bytedance.lark.webview.container.impl.WebContainerFragment;
import com.norriren.component.ui.toast.LKUIToast;
import com.norriren.component.webview.container.R;
import com.norriren.framework.utils.CollectionUtils;
import com.norriren.framework.utils.UIUtils;
import com.norriren.framework.utils.UrlOpener;

import java.util.ArrayList;
import java.util.List;

import app.menu.model.MenuEntry;
import app.monitor.web.WebContainerMonitor;
import clipboard.DevicePsdaUtils;
import webmenu.MenuLayoutHelper;
import webmenu.MenuLayoutHelper.ItemClickListener;
import webmenu.MenuLayoutHelper.MenuItem;

public class WebMenuFactory {

    /**
     * The item lists may be null or empty. menuEntry must be non-null, because its icon is read
     * before the dialog is created.
     */
    public static Dialog createMenuDialog(WebContainerFragment fragment, List<MenuItem> primaryItems, List<MenuItem> secondaryItems, MenuEntry menuEntry, boolean isPortrait) {
        if (fragment == null || !fragment.isActive()) {
            return null;
        }
        List<MenuItem> items = buildMenuItems(menuEntry.getIcon(), primaryItems, secondaryItems);
        return MenuLayoutHelper.getInstance().createDialog(fragment.getContext(), items, menuEntry, isPortrait);
    }

    /**
     * The label is resolved from the fragment's context when the item is built, so the fragment
     * must be usable at this point. The copy itself happens only on click.
     */
    public static MenuItem createCopyLinkItem(WebContainerFragment fragment, String link) {
        MenuItem copyLink = new MenuItem("2017", UIUtils.getString(fragment.getContext(), R.string.Lark_Legacy_PersoncardLinkButton), () -> copyLink(fragment, link));
        copyLink.setIcon(R.drawable.web_menu_copy);
        return copyLink;
    }

    /**
     * Keeps the primary items before the secondary items and drops null entries. The first
     * argument is reported with the keys; createMenuDialog passes the menu entry's icon value
     * here. For example, with primary [A, null], secondary [B] and an extra item present, the
     * method returns [A, B] and reports [EXTRA, A.id, B.id].
     */
    private static List<MenuItem> buildMenuItems(String url, List<MenuItem> primaryItems, List<MenuItem> secondaryItems) {
        List<MenuItem> finalMenuItems = new ArrayList<>();
        List<String> menuKeys = new ArrayList<>();
        // The extra item's key is reported first, but no item for it is added to the returned
        // list.
        if (MenuLayoutHelper.getInstance().hasExtraItem()) {
            menuKeys.add(WebMenuItem.EXTRA_ITEM.first);
        }
        if (!CollectionUtils.isEmpty(primaryItems)) {
            for (MenuItem item : primaryItems) {
                if(item != null) {
                    finalMenuItems.add(item);
                    menuKeys.add(item.id);
                }
            }
        }
        if (!CollectionUtils.isEmpty(secondaryItems)) {
            for (MenuItem item : secondaryItems) {
                if(item != null) {
                    finalMenuItems.add(item);
                    menuKeys.add(item.id);
                }
            }
        }
        // The report is sent each time the list is built, so it happens once per createMenuDialog
        // call that gets past the fragment check.
        WebContainerMonitor.reportMenuView(url, menuKeys);
        return finalMenuItems;
    }

    public static MenuItem createRefreshItem(WebContainerFragment webFragment) {
        MenuItem refresh = new MenuItem("2015", UIUtils.getString(webFragment.getContext(), R.string.Lark_Legacy_WebRefresh), new ItemClickListener() {
            @Override
            public void onClick() {
                // The fragment may have become inactive between building the menu and the tap, so
                // the check is repeated here.
                if (webFragment == null || !webFragment.isActive()) {
                    return;
                }
                webFragment.refresh();
            }
        });
        refresh.setIcon(R.drawable.ud_icon_refresh_outlined);
        return refresh;
    }

    public static MenuItem createOpenInBrowserItem(WebContainerFragment webFragment, final String url) {
        MenuItem openInBrowser = new MenuItem("2016", UIUtils.getString(webFragment.getContext(), R.string.Lark_Legacy_WebBrowseOpen), new ItemClickListener() {
            @Override
            public void onClick() {
                if (webFragment == null || !webFragment.isActive()) {
                    return;
                }
                UrlOpener.openInBrowser(webFragment.getActivity(), url);
            }
        });
        openInBrowser.setIcon(R.drawable.ud_icon_browser_mac_outlined);
        return openInBrowser;
    }

    /**
     * Does nothing if the fragment is gone or inactive. Otherwise it writes the link to the system
     * clipboard through the clipboard wrapper and shows a success toast on the fragment's
     * activity.
     */
    private static void copyLink(WebContainerFragment fragment, String link) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        DevicePsdaUtils.INSTANCE.setText(clipboardManager, link, "LARK-PSDA-op_api_clipboard_set_text_copy_link_item_V2");
        LKUIToast.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.Lark_Legacy_CopySuccess));
    }
}
