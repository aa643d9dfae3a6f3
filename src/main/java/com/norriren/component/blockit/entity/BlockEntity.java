/*
 * Block instance whose id is fixed at construction, while type, app id and source data stay
 * mutable and are null until set.
 */
package com.norriren.component.blockit.entity;

/** A block instance: its id, its block type, its app and the data it is shown with. */
public class BlockEntity {
    private final String blockID;
    /**
     * preloadBlocks keys entities by this value and skips those where it is null.
     */
    private String blockTypeID;
    private String appIDStr;
    private String sourceData;

    public BlockEntity(String blockID) {
        this.blockID = blockID;
    }

    public String getBlockID() {
        return blockID;
    }

    public String getBlockTypeID() {
        return blockTypeID;
    }

    public void setBlockTypeID(String blockTypeID) {
        this.blockTypeID = blockTypeID;
    }

    public String getAppIDStr() {
        return appIDStr;
    }

    public void setAppIDStr(String appIDStr) {
        this.appIDStr = appIDStr;
    }

    public void setAppID(String appID) {
        // Writes the same field as setAppIDStr.
        this.appIDStr = appID;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }
}
