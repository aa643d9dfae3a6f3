/*
 * Pairs a document token with its DocMetaInfo; updateTitle writes the new title into that shared
 * meta object, so every holder of it sees the change.
 */
package permission6;

import com.bytedance.ee.bear.DocMetaInfo;

public class DocInfo2 {
    private final DocMetaInfo metaInfo;
    private final String token;

    public DocInfo2(String str, DocMetaInfo docMetaInfo) {
        this.token = str;
        this.metaInfo = docMetaInfo;
    }

    public DocMetaInfo getMetaInfo() {
        return this.metaInfo;
    }

    public String getToken() {
        return this.token;
    }

    public void updateTitle(String str) {
        this.metaInfo.setTitle(str);
    }
}
