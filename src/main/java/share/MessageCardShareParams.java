/*
 * A plain mutable holder of five string fields, each null until set.
 */
package share;

/** What a block shares as a message card: title, content, link, type and extra data. */
public class MessageCardShareParams {
    public String extra;
    public String url;
    public String content;
    public String title;
    public String type;
}
