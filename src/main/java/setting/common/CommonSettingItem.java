/*
 * Exposes the general settings entry as a settings list item whose row opens the common settings
 * page when tapped, and ties its listener registration to the host's lifecycle callbacks.
 */
package setting.common;

import android.content.Context;
import android.view.View;

import com.ss.android.lark.setting.R;
import com.ss.android.lark.setting.export.SettingItem;
import com.ss.android.lark.setting.export.SettingItemUtils;
import com.ss.android.lark.setting.export.SettingListenerRegistry;
import com.obralix.lark.platform.component.widget_biz_setting.settingitem.TextSettingItemView;

public class CommonSettingItem implements SettingItem {

    private final Context context;

    private View itemView;
    /**
     * One listener instance serves the row and routes through SettingNavigator.openCommonSetting
     * with the item's own context.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SettingNavigator.openCommonSetting(context);
        }
    };

    public CommonSettingItem(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "COMMON";
    }

    @Override
    public View getView() {
        // Built on the first call and cached, so later calls return the same view and the listener
        // is attached only once.
        if (itemView == null) {
            itemView = new TextSettingItemView.Builder(context)
                    .title(context.getString(R.string.Lark_NewSettings_GeneralMobile))
                    .onClickListener(clickListener)
                    .build();
        }
        return this.itemView;
    }

    @Override
    public void create() {

    }

    @Override
    public boolean isSelected() {
        return SettingItemUtils.isItemVisible(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getDescription() {
        return SettingItemUtils.getItemDescription(this);
    }

    @Override
    public boolean isEnable() {
        return SettingItemUtils.isItemEnabled(this);
    }

    @Override
    public void pause() {
        // pause/resume and stop/start register this item in two separate places, the normal
        // listeners and the global ones, so each removal has to match the call that added it.
        SettingListenerRegistry.removeListener(this);
    }

    @Override
    public void resume() {
        SettingListenerRegistry.addListener(this);
    }

    @Override
    public void start() {
        SettingListenerRegistry.addGlobalListener(this);
    }

    @Override
    public void stop() {
        SettingListenerRegistry.removeGlobalListener(this);
    }
}
