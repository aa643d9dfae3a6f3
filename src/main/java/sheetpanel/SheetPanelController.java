/*
 * Drives a SheetTabView from tab data, screen orientation and drag settings. Landscape is forced
 * off whenever keepPortrait is set. Landscape also gates editing, which needs canEdit and
 * portrait, and edit mode, which needs landscape on a non-tablet in non-compact layout. Dragging
 * needs three things together: portrait, setDragEnabled turned on (it is off by default) and
 * setDragAllowed still true. Each of onConfigurationChanged, setDragAllowed and setDragEnabled
 * reapplies this combined result to the panel.
 */
package sheetpanel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.bytedance.ee.util.ui.ScreenUtils;

import sheet.tab.SheetTabDataSource;
import sheet.tab.SheetTabView;

public class SheetPanelController {
    private SheetTabView panel;
    private SheetTabDataSource sheetData;
    private boolean landscape;
    private final boolean keepPortrait;
    private boolean compact;

    public SheetPanelController(SheetTabView panel, boolean landscape, boolean keepPortrait, boolean compact) {
        this.panel = panel;
        this.landscape = landscape && !keepPortrait;
        this.keepPortrait = keepPortrait;
        this.compact = compact;
    }

    private void applyEditState(boolean enable) {
        // The loading flag and the editable flag always receive the same value.
        getPanel().setLoading(enable);
        getPanel().setEditable(enable);
    }

    public SheetTabView getPanel() {
        return this.panel;
    }

    public void dismiss() {
        getPanel().notifyDataChanged();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration counts as portrait.
        this.landscape = newConfig != null && Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation && !keepPortrait;
        applyEditState(sheetData != null && sheetData.canEdit() && !landscape);
        Context ctx = getPanel().getContext();
        // The tablet check runs only when the panel's context is an Activity. Any other context
        // counts as a phone, so landscape then turns on edit mode unless the layout is compact.
        boolean isTablet = ctx instanceof Activity
                ? ScreenUtils.isTablet(((Activity) ctx)) : false;
        getPanel().setEditMode(landscape && !isTablet && !compact);
        getPanel().setDraggable(!landscape && dragEnabled && dragAllowed);
    }

    private boolean dragAllowed = true;

    public void setDragAllowed(boolean allowed) {
        dragAllowed = allowed;
        getPanel().setDraggable((!landscape && dragEnabled && dragAllowed));
    }

    private boolean dragEnabled;

    // 设置拖动效果开关, 默认关闭
    public void setDragEnabled(boolean enable) {
        // An unchanged value is skipped, so setDraggable is not called again.
        if (dragEnabled != enable) {
            dragEnabled = enable;
            getPanel().setDraggable(!landscape && dragEnabled && dragAllowed);
        }
    }

    public void setSheetData(SheetTabDataSource data) {
        // data must be non-null because it is dereferenced right away. It is stored so that later
        // orientation changes can recheck canEdit.
        sheetData = data;
        getPanel().setTabData(data.getSheetTabData());
        applyEditState(data.canEdit() && !landscape);
    }

    // 设置面板头部视图
    public void attachView(View customView) {
        getPanel().setHeaderView(customView);
    }

    public void addItem(SheetTabView.SheetTabDragListener listener) {
        getPanel().setTabListener(listener);
    }

    public void close() {
        getPanel().scrollToSelected();
    }

}
