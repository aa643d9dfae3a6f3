/*
 * Describes one editing tool: the EditPlugin class to instantiate, its icon and name, and the icon
 * view built for it.
 */
package photoeditor;

import android.graphics.drawable.Drawable;
import android.view.View;

public class PluginItem2 {
    private Drawable icon;
    private String name;
    private Class<? extends EditPlugin> pluginClass;
    /**
     * Null until the handler creates the icon and calls setView; selecting this item needs it set.
     */
    private View view;

    public PluginItem2(Class<? extends EditPlugin> pluginClass, Drawable icon, String name) {
        this.pluginClass = pluginClass;
        this.icon = icon;
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Class<? extends EditPlugin> getPluginClass() {
        return pluginClass;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
