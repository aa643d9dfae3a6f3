/*
 * Single-method predicate deciding whether a given share content matches.
 */
package share.channel;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface ShareContentFilter {
    boolean matches(ShareContent content);
}
