/*
 * Holds a tracked page's identity and metadata in public mutable fields with no checks; createTime
 * starts at 0 and the strings at null until they are set.
 */
package app.data3;

/**
 * The common state of a tracked page or document: when it was created, its id, the id of its
 * parent, its title, its URL and its owner. Monitors extend it and keep their page fields here.
 */
public class DocumentState {
    public long createTime;
    public String id;
    public String parentId;
    public String title;
    public String url;
    public String ownerId;
}
