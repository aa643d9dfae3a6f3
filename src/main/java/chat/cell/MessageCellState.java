/*
 * A holder whose message can be swapped with setMessage while the state object itself stays the
 * same.
 */
package chat.cell;

import com.valreria.im.bean.message.Message;

import app.cell.CellState;

/**
 * The state that a chat list cell is drawn from: the message it shows and where it sorts among
 * the cells of that message.
 */
public class MessageCellState implements CellState {
    private Message message;

    public MessageCellState(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /** The cell's place among the cells of its message (lower first). */
    public int computeSortIndex() {
        // Returns 0 for every cell unless a subclass overrides it. getSortIndex recomputes this on
        // each call and caches nothing.
        return 0;
    }

    public int getSortIndex() {
        return computeSortIndex();
    }
}
