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
}
