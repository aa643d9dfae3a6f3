package com.bytedance.ee.bear.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * A route being built: the path, the extras the destination is opened with, the context it is
 * opened from; {@link #navigate()} starts the activity registered for the path.
 */
public class PostCard {
    private final RouteNavigator navigator;
    private final String path;
    private final RouteBean bean;
    private final Bundle extras = new Bundle();
    private Context context;
    private int flags;
    private int requestCode = -1;
    private int enterAnim;
    private int exitAnim;

    PostCard(RouteNavigator navigator, String path, RouteBean bean) {
        this.navigator = navigator;
        this.path = path;
        this.bean = bean;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public PostCard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public PostCard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public PostCard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public PostCard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public PostCard withExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public PostCard withContext(Context context) {
        this.context = context;
        return this;
    }

    public PostCard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /** Starts the destination for a result with [requestCode], back to the source fragment or activity. */
    public PostCard withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The enter and exit animations of the transition. */
    public PostCard withInts(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Opens the destination (for a result when a request code is set): from the source fragment of
     * the route bean if there is one, else from the given context, else from the current activity.
     * False when no activity is registered for the path or nothing can open it.
     */
    public boolean navigate() {
        Class<? extends Activity> target = navigator.destinationOf(path);
        Fragment source = bean == null ? null : bean.getSourceFragment();
        Context from = context;
        if (from == null && source != null) {
            from = source.getContext();
        }
        if (from == null) {
            from = navigator.getActivity();
        }
        if (target == null || from == null) {
            Log.w("PostCard", "no route to " + path);
            return false;
        }
        Intent intent = new Intent(from, target);
        Bundle defaults = navigator.extrasOf(path);
        if (defaults != null) {
            intent.putExtras(defaults);
        }
        intent.putExtras(extras);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (source != null && source.isAdded()) {
            if (requestCode >= 0) {
                source.startActivityForResult(intent, requestCode);
            } else {
                source.startActivity(intent);
            }
        } else if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        if (from instanceof Activity && (enterAnim != 0 || exitAnim != 0)) {
            ((Activity) from).overridePendingTransition(enterAnim, exitAnim);
        }
        if (bean != null && bean.isReplace() && from instanceof Activity) {
            ((Activity) from).finish();
        }
        return true;
    }
}
