/*
 * Keeps one WebView page's performance context on top of DocumentState, reusing its inherited
 * fields: the URL lives in title, the page name in parentId, the referrer in id, the category in
 * ownerId and the start time in createTime. setWebView stores a soft reference to the view, queues
 * a background task that wraps the host activity's touch trace callback and records its class
 * name, and derives url from the view. Header and extra JSON build up through mergeHeader and
 * putExtra.
 */
package web.perf;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.android.monitor.HybridMonitor;
import com.bytedance.android.monitor.webview.i_2;

import app.data3.DocumentState;
import app.tasks.TaskRunner;
import app.util10.ContextUtils;
import app.util10.JsonUtils2;

import java.lang.ref.SoftReference;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * WebView performance monitor, extends DocumentState.
 * Holds page fields and header/extra JSON, and binds touch trace.
 */
public class WebPerfMonitor extends DocumentState {
    private String activityName;
    private JSONObject headerJson = new JSONObject();
    private JSONObject extraJson = new JSONObject();
    private SoftReference<WebView> webViewRef;
    private long loadTime;

    /** Binds touch trace callback to the host activity asynchronously. */
    private void bindTouchTrace() {
        TaskRunner.background.execute(new Runnable() {
            @Override
            public void run() {
                // This runs later on a background thread, so the view may already be collected; in
                // that case nothing is bound and activityName keeps its previous value.
                WebView webView = webViewRef.get();
                if (null == webView) {
                    return;
                }

                Activity activity = ContextUtils.findActivity(webView.getContext());
                if (null == activity) {
                    return;
                }

                HybridMonitor.getInstance().wrapTouchTraceCallback(activity);
                activityName = activity.getClass().getName();
            }
        });
    }

    public long getStartTime() {
        return createTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getUrl() {
        return title;
    }

    public SoftReference<WebView> getWebView() {
        if (null != webViewRef) {
            return webViewRef;
        }
        // Returns an empty reference rather than null when setWebView was never called, so callers
        // can call get() directly.
        return new SoftReference<WebView>(null);
    }

    public void mergeHeader(JSONObject json) {
        // json must be non-null; each of its keys is copied into headerJson one at a time through
        // putObject.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonUtils2.putObject(headerJson, key, JsonUtils2.opt(json, key));
        }
    }

    public void putExtra(String key, Object value) {
        JsonUtils2.putObject(extraJson, key, value);
    }

    public void setStartTime(long startTime) {
        createTime = startTime;
    }

    public void setPageName(String pageName) {
        parentId = pageName;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setReferrer(String referrer) {
        id = referrer;
    }

    public void setUrl(String url) {
        title = url;
    }

    public void setWebView(SoftReference<WebView> ref) {
        webViewRef = ref;
        bindTouchTrace();
        // ref must be non-null here. bindTouchTrace has only queued its task, so activityName may
        // still be unset when this method returns.
        url = i_2.F().l(ref.get());
    }

    public void setCategory(String cat) {
        ownerId = cat;
    }
}
