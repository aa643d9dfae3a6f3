/*
 * Holds at most one pending result callback per result name, and opens the close screen for it.
 * startCloseRenviVo registers the callback under resultName before launching the activity with
 * that same name. notifyCallback later delivers the outcome for that name once and then drops the
 * entry, while removeCallback drops it without calling it. One lazily created instance shares the
 * map.
 */
package renvivo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.lark.renvivo.ui.close.CloseRenviVoActivity;

import java.util.HashMap;
import java.util.Map;

import ux5.RenviVoCallback;

/**
 * 精简模式总管理类
 */

public class RenviVoManager {
    /**
     * Keyed by the result name handed to the close screen; registering again with the same name
     * replaces the earlier callback.
     */
    private Map<String /*resultName*/, RenviVoCallback> callbacks = new HashMap<>();

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call.
     */
    private static final class Holder {
        private static final RenviVoManager instance = new RenviVoManager();
    }

    private RenviVoManager() {
    }

    public static RenviVoManager getInstance() {
        return Holder.instance;
    }

    public void notifyCallback(@NonNull String resultName, boolean isSuccess){
        if(!callbacks.containsKey(resultName)){
            return;
        }
        RenviVoCallback callback = callbacks.get(resultName);
        if(callback==null){
            return;
        }
        // The entry is removed after onResult, so delivery is one-shot: a second notify for the
        // same name finds nothing and returns.
        callback.onResult(isSuccess);
        callbacks.remove(resultName);
    }

    public void removeCallback(@NonNull String resultName){
        if(!callbacks.containsKey(resultName)){
            return;
        }
        callbacks.remove(resultName);
    }

    /**
     * 打开关闭精简模式界面
     */
    public void startCloseRenviVo(@NonNull Context context, @NonNull String password, @NonNull String resultName, RenviVoCallback callback){
        // A null callback registers nothing, so the screen still opens but its result is delivered
        // to no one.
        if(callback!=null){
            callbacks.put(resultName,callback);
        }

        CloseRenviVoActivity.start(context, password, resultName);
    }
}
