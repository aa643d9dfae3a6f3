/*
 * A plain mutable holder of a document's cached value; getContent and getValue return the same
 * field, and isEmpty treats null and empty text alike.
 */
package app.resource4;

/** A cached value of a document: the document token and id it belongs to, and its content. */
public class CacheEntry {
    private String token;
    private String docId;
    private String value;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The cached content: the value. */
    public String getContent() {
        return value;
    }

    /**
     * True for a null or zero-length value; text made only of whitespace counts as not empty.
     */
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }
}
