/*
 * Web menu item that opens a chat with the app's bot, shown only in the web app scene when a bot
 * id is present. The item stays enabled, with a badge, until the user first opens the bot. That
 * first open is saved in AppInfoLocalStore, so later refreshes keep the item disabled.
 */
package workplace2;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.ee.menu.base.WebMenuItem;
import com.ss.android.appcenter.R;

import appcontext.AppContextProvider;

import app.bridge12.DelegatingServiceProvider;

/**
 * 菜单：机器人
 */
public class BotMenuItem2 extends WebMenuItem {

    /**
     * Copied from the store by refresh and cleared on the first click; it is false until refresh
     * first runs.
     */
    private boolean botEnabled;

    public BotMenuItem2() {
        super(ITEM_ENTER_BOT.first,
                ITEM_ENTER_BOT.second,
                R.string.lark_brand_enter_bot,
                R.drawable.web_menu_enter_bot);
        clickListener = this::openBot;
    }

    @Override
    public String getItemKey() {
        return "bot";
    }

    /**
     * 是否能够在该场景下使用
     *
     * @param scene 场景
     * @return 是否允许使用
     */
    @Override
    public boolean isSupportedScene(String scene) {
        return TextUtils.equals(scene, "scene_web_app")
                && !TextUtils.isEmpty(dependency.getBotId());
    }

    /**
     * 是否处于启用状态
     *
     * @return 是否启用
     */
    @Override
    public boolean isEnabled() {
        return this.botEnabled;
    }

    @Override
    public void refresh() {
        // Enabled only while the stored flag is false, meaning the bot has never been opened.
        this.botEnabled = !AppInfoLocalStore.getInstance().hasEnteredBot();
        if (this.botEnabled && !TextUtils.isEmpty(dependency.getBotId())) {
            // The badge is only turned on here; it is turned off in openBot.
            dependency.setBadgeVisible(this.botEnabled);
        }
    }

    /**
     * 打开会话页面
     */
    private void openBot(View view) {
        // The first click clears the state, hides the badge and saves the flag once; later clicks
        // just open the chat.
        if (this.botEnabled) {
            this.botEnabled = false;
            dependency.setBadgeVisible(this.botEnabled);
            AppInfoLocalStore.getInstance().setHasEnteredBot(true);
        }
        // 打开点对点聊天
        DelegatingServiceProvider.getInstance().getAppLinkRouter()
                .openChat(AppContextProvider.getInstance().getContext(), dependency.getBotId());
    }
}
