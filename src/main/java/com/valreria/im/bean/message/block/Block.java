/*
 * A plain holder for one block of a message: its id, an int type matched against BlockType values,
 * whether it has finished, its content and its citations, each stored and returned as given.
 */
package com.valreria.im.bean.message.block;

import com.valreria.im.bean.message.MetaInfo;

import java.util.List;

/** One block of a message's answer: its id, its type and whether it has finished arriving. */
public class Block {
    private String blockId;
    private int blockType;
    /**
     * False until it is set, so a block counts as unfinished by default.
     */
    private boolean isFinish;
    /**
     * Kept as given; when filled from MetaInfo.parseList, it may hold a null for each element that
     * wasn't an object.
     */
    private List<MetaInfo> metaInfos;

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public int getBlockType() {
        return blockType;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /** What the block carries beside its type (null for a block that carries nothing more). */
    private BlockContent content;

    public BlockContent getContent() {
        return content;
    }

    public void setContent(BlockContent content) {
        this.content = content;
    }

    /** What the block's text cites; null when the block has none of its own. */
    public List<MetaInfo> getMetaInfos() {
        return metaInfos;
    }

    public void setMetaInfos(List<MetaInfo> metaInfos) {
        this.metaInfos = metaInfos;
    }
}
