/*
 * Builds the editor screen inside a parent layout and switches between edit plugins. show() must
 * run first: it inflates the bars and container, adds one icon per PluginItem2 and ties the undo
 * button's enabled state to the editor history. Tapping an icon, or calling selectPlugin, goes
 * through one path. It stops the active plugin, then reuses a cached instance or builds one by
 * reflection. It carries over location and state from the outgoing plugin and puts the new edit
 * view in the container. Plugins reach host data, the bars and the save and undo actions through a
 * PluginContext that forwards to EditorHost. destroy() tears down every cached plugin.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ss.android.lark.log.Log;
import com.ss.android.lark.photoeditor.R;
import com.ss.android.lark.statistics.Statistics;
import com.ss.android.photoeditor.util.UiUtils;

import display.ColorUtils2;
import app.report7.ModuleLogger;
import view.ApiProxy;
import tracking.EditTracker;
import editing.BitmapSaveHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

public class PluginViewHandler {

    private static final String TAG = "PluginViewHandler";

    private ImageView originView;
    private FrameLayout pluginContainer;
    private LinearLayout iconContainer;
    private List<PluginItem2> plugins;
    private Context context;
    private FrameLayout parentLayout;
    private View rootView;
    private View bottomBar;
    private View closeButton;
    private RelativeLayout topBar;
    private View saveButton;
    private View undoButton;
    private EditorHost host;
    /**
     * One instance per plugin class, created on first selection and kept until destroy. A failed
     * construction stores null, so the next selection of that class tries to construct it again.
     */
    private Map<Class<? extends EditPlugin>, EditPlugin> pluginCache;
    private EditPlugin currentPlugin;
    private Class<? extends EditPlugin> currentPluginClass;
    /**
     * Every selection that passes the same-plugin check is pushed here, including one whose
     * construction then fails. Plugins read it through getPluginHistory.
     */
    private Stack<Class<? extends EditPlugin>> history;
    private View selectedView;
    private View bottomSpace;

    public PluginViewHandler(Context context, FrameLayout parentLayout, List<PluginItem2> plugins, EditorHost host) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.plugins = plugins;
        this.host = host;
        this.pluginCache = new HashMap<>();
        this.history = new Stack<>();
    }

    private View.OnClickListener createClickListener(PluginItem2 item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Classes are compared by name, so tapping the icon of the plugin already shown
                // changes nothing.
                if (currentPluginClass != null && currentPluginClass.getName().equals(item.getPluginClass().getName())) {
                    return;
                }

                // The selection highlight moves to the tapped view before the plugin is prepared.
                if (selectedView != null)
                    selectedView.setSelected(false);
                v.setSelected(true);
                selectedView = v;

                Class<? extends EditPlugin> pluginClass = item.getPluginClass();
                EditPlugin plugin = pluginCache.get(pluginClass);
                history.push(pluginClass);
                // The outgoing plugin is stopped before the next one is restarted or created.
                if (currentPlugin != null)
                    currentPlugin.stop();
                if (plugin != null) {
                    // A cached plugin takes the outgoing plugin's location and state, reloads the
                    // original bitmap and is restarted rather than created again.
                    if (currentPlugin != null)
                        plugin.restoreState(currentPlugin.getLocation(), currentPlugin.getState());
                    plugin.setImageBitmap(PhotoEditor.getInstance().getOriginalBitmap());
                    plugin.restart();
                } else {
                    try {
                        // Plugins need a public constructor taking a Context. Each reflection
                        // failure is logged and leaves plugin null.
                        Constructor<? extends EditPlugin> constructor = pluginClass.getConstructor(Context.class);
                        plugin = constructor.newInstance(context);
                    } catch (InstantiationException e) {
                        ModuleLogger.log("modules/platform-feature/photoeditor/", "PluginViewHandler$5", "249");
                        Log.e(TAG, e.toString());
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        ModuleLogger.log("modules/platform-feature/photoeditor/", "PluginViewHandler$5", "252");
                        Log.e(TAG, e.toString());
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        ModuleLogger.log("modules/platform-feature/photoeditor/", "PluginViewHandler$5", "255");
                        Log.e(TAG, e.toString());
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        ModuleLogger.log("modules/platform-feature/photoeditor/", "PluginViewHandler$5", "258");
                        Log.e(TAG, e.toString());
                        e.printStackTrace();
                    }
                    pluginCache.put(pluginClass, plugin);
                    if (plugin != null) {
                        plugin.setImageBitmap(PhotoEditor.getInstance().getOriginalBitmap());
                        // Bitmap, context and carried-over state are set before create so the
                        // plugin has them during creation.
                        plugin.setPluginContext(createPluginContext());
                        if (currentPlugin != null)
                            plugin.restoreState(currentPlugin.getLocation(), currentPlugin.getState());
                        plugin.create();
                    }
                }

                // If construction failed, plugin is null here and there is nothing to show.
                if (plugin == null) {
                    return;
                }
                // The container holds only the active plugin's edit view.
                ApiProxy.removeAllViews(pluginContainer);
                pluginContainer.addView(plugin.getEditView());
                currentPlugin = plugin;
                currentPluginClass = pluginClass;
                plugin.start();
            }
        };
    }

    /**
     * Each created plugin gets its own context object, but all of them share this handler's bars,
     * history and plugin list. Host values are read live on each call.
     */
    private EditPlugin.PluginContext createPluginContext() {
        return new EditPlugin.PluginContext() {
            @Override
            public float getScale() {
                return host.getScale();
            }

            @Override
            public boolean isEdited() {
                return host.isEdited();
            }

            @Override
            public Bitmap getBitmap() {
                return host.getBitmap();
            }

            @Override
            public BitmapSaveHelper getEditState() {
                return host.getEditState();
            }

            @Override
            public boolean canEdit() {
                return host.canEdit();
            }

            @Override
            public List<RectF> getCropRects() {
                return host.getCropRects();
            }

            @Override
            public View getBottomBar() {
                return bottomBar;
            }

            @Override
            public Stack<Class<? extends EditPlugin>> getPluginHistory() {
                return history;
            }

            @Override
            public void save() {
                // Runs the save button's listener: stop the active plugin, call host.onSave and
                // send the confirm event.
                saveButton.callOnClick();
            }

            @Override
            public int getPluginCount() {
                return plugins.size();
            }

            @Override
            public void undo() {
                // Clicks the close button, whose listener calls host.onClose.
                closeButton.callOnClick();
            }

            @Override
            public View getTopBar() {
                return topBar;
            }

            @Override
            public void selectPlugin(Class pluginClass) {
                // Goes through the same listener as a tap, for every item whose class name
                // matches. It needs the icons from show() because the listener marks the item's
                // view as selected.
                for (PluginItem2 item : plugins) {
                    if (item.getPluginClass().getName().equals(pluginClass.getName())) {
                        createClickListener(item).onClick(item.getView());
                    }
                }
            }
        };
    }

    private void addPluginIcons() {
        for (int i = 0; i < plugins.size(); i++) {
            PluginItem2 item = plugins.get(i);
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(item.getIcon());
            imageView.setClickable(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each icon gets weight 1 and zero width so the icons share the row equally. Each is
            // 24dp tall with 12dp margins on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, UiUtils.dpToPx(24), 1);
            lp.setMarginStart((int) ColorUtils2.dpToPx(context, 12));
            lp.setMarginEnd((int) ColorUtils2.dpToPx(context, 12));
            imageView.setLayoutParams(lp);

            imageView.setOnClickListener(createClickListener(item));
            item.setView(imageView);
            iconContainer.addView(imageView);
            if (plugins.size() == 1) {
                // With a single plugin the icon row is hidden but still takes its space, since
                // INVISIBLE keeps the layout.
                iconContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void observeHistory() {
        PhotoEditor.getInstance().setHistoryListener(new PhotoEditor.Cached() {
            @Override
            public void onHistoryChanged(int step) {
                // A step of 0 or less disables undo; a step of 1 or more enables it.
                if (step <= 0) {
                    undoButton.setEnabled(false);
                } else {
                    undoButton.setEnabled(true);
                }
            }
        });
    }

    private void inflateViews() {
        rootView = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.view_photo_editor, pluginContainer);
        bottomBar = rootView.findViewById(R.id.ll_bottom_bar);
        bottomSpace = rootView.findViewById(R.id.bottom_space_view);
        iconContainer = rootView.findViewById(R.id.ll_plugin_icon_container);
        topBar = rootView.findViewById(R.id.rl_top_bar);
        originView = rootView.findViewById(R.id.iv_origin);
        pluginContainer = rootView.findViewById(R.id.fl_container);
        // The close button is looked up inside the top bar, the other buttons in the whole root
        // view.
        closeButton = topBar.findViewById(R.id.tv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onClose();
            }
        });
        saveButton = rootView.findViewById(R.id.tv_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The active plugin is stopped before the host saves.
                if (currentPlugin != null)
                    currentPlugin.stop();
                host.onSave();
                // A failure while building or sending the statistics event is only logged;
                // host.onSave has already run.
                try {
                    Statistics.sendEvent("public_pic_edit_click",
                            new JSONObject().put("click", "confirm"));
                } catch (Throwable e) {
                    ModuleLogger.log("modules/platform-feature/photoeditor/", "PluginViewHandler$3", "148");
                    Log.e(TAG, "sendClickEvent error, " + e.getMessage());
                }
            }
        });
        undoButton = rootView.findViewById(R.id.tv_back);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo goes to the active plugin if there is one. The tracker and statistics
                // events are sent either way.
                if (null != currentPlugin) {
                    currentPlugin.undo();
                }
                EditTracker.INSTANCE.reportUndo();
                try {
                    Statistics.sendEvent("public_pic_edit_click",
                            new JSONObject().put("click", "undo"));
                } catch (Throwable e) {
                    ModuleLogger.log("modules/platform-feature/photoeditor/", "PluginViewHandler$4", "165");
                    Log.e(TAG, "sendClickEvent error, " + e.getMessage());
                }

            }
        });
        // The root view is attached to the parent only after every button listener is in place.
        parentLayout.addView(rootView);
    }

    /**
     * Order matters: the icon row and undo button exist only after inflation. The original image
     * view then shows the host bitmap.
     */
    public void show() {
        inflateViews();
        addPluginIcons();
        observeHistory();
        originView.setImageBitmap(host.getBitmap());
    }

    /**
     * Each cached plugin is destroyed, then every view is removed from the parent layout.
     */
    public void destroy() {
        for (Class<? extends EditPlugin> clz : pluginCache.keySet()) {
            EditPlugin plugin = pluginCache.get(clz);
            plugin.destroy();
        }
        ApiProxy.removeAllViews(parentLayout);
    }

    /**
     * Supplies the image, edit state, crop rectangles and save and close actions. The plugin
     * context forwards to it.
     */
    public interface EditorHost {

        float getScale();

        boolean isEdited();

        void onSave();

        Bitmap getBitmap();

        BitmapSaveHelper getEditState();

        boolean canEdit();

        List<RectF> getCropRects();

        void onClose();
    }

    /**
     * Selects a plugin through the same path as tapping its icon, so the item's view must already
     * exist.
     */
    public void selectPlugin(PluginItem2 pluginItem) {
        createClickListener(pluginItem).onClick(pluginItem.getView());
    }
}
