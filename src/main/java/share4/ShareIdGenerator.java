/*
 * Strategy that produces a share ID from a ShareContent. The nested default ignores the content
 * and returns a fresh random UUID string.
 */
package share4;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import java.util.UUID;

public interface ShareIdGenerator {
    String generateId(ShareContent shareContent);

    class UuidGenerator implements ShareIdGenerator {
        @Override
        public String generateId(ShareContent shareContent) {
            return UUID.randomUUID().toString();
        }
    }
}
