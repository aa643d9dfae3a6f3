/*
 * Serializable bean for one downloadable archive: its key, a list of URLs, size, checksum, MIME
 * type and extra parameters. Every field starts null or 0 and is set through plain setters with no
 * checks. The list and map are kept by reference. StickerSet holds one of these.
 */
package com.ss.android.lark.chat.entity.sticker;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The archive a sticker set is downloaded in. */
public class Archive implements Serializable {
    private String key;
    private List<String> urls;
    private long size;
    private String checkSum;
    private String mime;
    private Map<String, String> params;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public List<String> getUrls() { return urls; }
    public void setUrls(List<String> urls) { this.urls = urls; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getCheckSum() { return checkSum; }
    public void setCheckSum(String checkSum) { this.checkSum = checkSum; }
    public String getMime() { return mime; }
    public void setMime(String mime) { this.mime = mime; }
    public Map<String, String> getParams() { return params; }
    public void setParams(Map<String, String> params) { this.params = params; }
}
