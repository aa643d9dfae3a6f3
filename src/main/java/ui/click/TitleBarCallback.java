/*
 * Callback contract for setting a title bar's texts, icons and colours, and for reset and refresh
 * notifications.
 */
package ui.click;

public interface TitleBarCallback {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setLeftIcon(int iconType);

    void setRightIcon(int iconType);

    void setMenuText(String menuText);

    void onReset();

    void setTextColor(int color);

    void setBackgroundColor(int color);

    void onRefresh();
}
