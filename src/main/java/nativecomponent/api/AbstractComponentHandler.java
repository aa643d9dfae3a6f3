/*
 * Base for native components. attach stores the ComponentContext that getContext later returns, so
 * getContext gives null before attach. Subclasses must build the view, apply props and answer
 * method calls through a JsCallback, while removal, messages and render mode have defaults.
 */
package nativecomponent.api;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * One native component on a web app page (a text area, a video, ...): the page creates its view,
 * updates its props, calls its methods and removes it. {@link #attach} gives it its place first.
 */
public abstract class AbstractComponentHandler {
    private ComponentContext context;

    public void attach(ComponentContext context) {
        this.context = context;
    }

    public ComponentContext getContext() {
        return context;
    }

    public abstract View createView(Context context, JSONObject props);

    public RenderFlag getRenderFlag() {
        // By default a component is not same-layer, and each call makes a new RenderFlag.
        return new RenderFlag(false);
    }

    public abstract void updateProps(JSONObject props);

    public abstract void invokeMethod(String action, JSONObject params, JsCallback callback);

    public void onRemove() {
    }

    /** Whether this component took the page's message. */
    public boolean handleMessage(String name, String msg, Object data) {
        return false;
    }
}
