/*
 * A mutable bean with one property per column of the same name, read and written by
 * RenvilixResourceCache. The four ids form the row's key. Numbers are boxed, so an unset or NULL
 * column stays null rather than 0.
 */
package com.bytedance.ee.bear.renvilix.dao.resourcedata;

/**
 * A table resource kept on the device (a row of the RenvilixResourceData table): which base,
 * block, view and object it belongs to, its key and value, its revisions, when it was written and
 * how it is cleaned up.
 */
public class RenvilixResourceData {
    /**
     * baseToken, blockId, resKey and objToken together are the primary key; the cache stores null
     * ones as empty strings.
     */
    private String baseToken;
    private String blockId;
    private String resKey;
    private String objToken;
    private String viewId;
    private String resValue;
    private Integer rev1;
    private Integer rev2;
    private String extra;
    /**
     * Written as a Long in the timestamp column and read back with getLong.
     */
    private Long timestamp;
    private Integer deleteStrategy;

    public String getBaseToken() { return baseToken; }
    public void setBaseToken(String baseToken) { this.baseToken = baseToken; }
    public String getBlockId() { return blockId; }
    public void setBlockId(String blockId) { this.blockId = blockId; }
    public String getResKey() { return resKey; }
    public void setResKey(String resKey) { this.resKey = resKey; }
    public String getObjToken() { return objToken; }
    public void setObjToken(String objToken) { this.objToken = objToken; }
    public String getViewId() { return viewId; }
    public void setViewId(String viewId) { this.viewId = viewId; }
    public String getResValue() { return resValue; }
    public void setResValue(String resValue) { this.resValue = resValue; }
    public Integer getRev1() { return rev1; }
    public void setRev1(Integer rev1) { this.rev1 = rev1; }
    public Integer getRev2() { return rev2; }
    public void setRev2(Integer rev2) { this.rev2 = rev2; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public Long getTimestamp() { return timestamp; }
    public void setTimestamp(Long timestamp) { this.timestamp = timestamp; }
    public Integer getDeleteStrategy() { return deleteStrategy; }
    public void setDeleteStrategy(Integer deleteStrategy) { this.deleteStrategy = deleteStrategy; }

    @Override
    public String toString() {
        // Leaves out objToken, resValue, extra and deleteStrategy, so a logged row shows ids and
        // revisions but not its value.
        return "RenvilixResourceData{baseToken=" + baseToken + ", blockId=" + blockId + ", resKey=" + resKey
                + ", viewId=" + viewId + ", rev1=" + rev1 + ", rev2=" + rev2 + ", timestamp=" + timestamp + "}";
    }
}
