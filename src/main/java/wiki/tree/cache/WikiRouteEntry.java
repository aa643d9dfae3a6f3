/*
 * Route-table row pairing a wiki token with an object token and type, with helpers to validate it,
 * print it with masked tokens and build a URL for either token.
 */
package wiki.tree.cache;

import android.text.TextUtils;

import com.bytedance.ee.util.algorithm.StringUtils2;

import java.util.Map;

import app.docs2.DocType2;
import app.domain2.UrlHelper;

public class WikiRouteEntry {
    public int id;
    public String wikiToken;
    public String objToken;
    public int objType;
    public boolean inSpace;
    public long accessTime;
    public String logId;

    public WikiRouteEntry() {
        // New entries default to creation time; rows read by findRecentRoutes replace it with the
        // stored value.
        this.accessTime = System.currentTimeMillis();
    }

    public boolean isValid() {
        // Example: wikiToken "w", objToken "o" and objType -1 is invalid; the same with objType 2
        // is valid.
        return !TextUtils.isEmpty(this.wikiToken) && !TextUtils.isEmpty(this.objToken) && this.objType != -1;
    }

    @Override
    public String toString() {
        String maskedWikiToken = StringUtils2.mask(this.wikiToken);
        return "WikiRouteEntry{wiki_token='" + maskedWikiToken + "', obj_token='" + StringUtils2.mask(this.objToken) + "', obj_type=" + this.objType + ", in_space=" + this.inSpace + ", log_id=" + this.logId + "}";
    }

    public String buildObjUrl(String host, Map<String, String> params) {
        return UrlHelper.getInstance().buildUrl(host, DocType2.nameOf(this.objType), this.objToken, params);
    }

    public String buildWikiUrl(String host, Map<String, String> params) {
        return UrlHelper.getInstance().buildUrl(host, DocType2.WIKI.getTypeName(), this.wikiToken, params);
    }
}
