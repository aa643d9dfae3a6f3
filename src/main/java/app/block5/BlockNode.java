/*
 * Pairs a message with one of its blocks and leaves type and sameness to subclasses. It carries
 * two tree-position flags that start true and change only through their setters.
 */
package app.block5;

import com.valreria.im.bean.message.Message;
import com.valreria.im.bean.message.block.Block;

/**
 * One block of a message, as the block list shows it: the message and the block it stands for,
 * and what kind of block it is.
 */
public abstract class BlockNode {

    private final Message message;
    private final Block block;

    public BlockNode(Message message, Block block) {
        this.message = message;
        this.block = block;
    }

    public Message getMessage() {
        return message;
    }

    public Block getBlock() {
        return block;
    }

    /** Whether the other node shows the same block, so its view can be kept. */
    public abstract boolean isSameBlock(BlockNode other);

    public abstract String getTypeName();

    public abstract int getBlockType();

    /**
     * Both default to true, so a node not yet placed counts as a top-level block and a last
     * sibling.
     */
    private boolean root = true;
    private boolean lastSibling = true;

    /** The id the block list keys this node by: the block's own id. */
    public String getBlockId3() {
        String id = block != null ? block.getBlockId() : null;
        return id != null ? id : "";
    }

    /** Whether this node is a message's top block (not nested in another). */
    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    /** Whether this node is the last of its siblings. */
    public boolean isLastSibling() {
        return lastSibling;
    }

    public void setLastSibling(boolean lastSibling) {
        this.lastSibling = lastSibling;
    }
}
