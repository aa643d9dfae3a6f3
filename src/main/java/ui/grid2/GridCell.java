/*
 * Holds an integer value and a grid position with row and column spans; the four position fields
 * read -1 until setPosition is called.
 */
package ui.grid2;

public class GridCell {
    private int value;
    private int columnSpan = -1;
    private int rowSpan = -1;
    private int column = -1;
    private int row = -1;

    public int getValue() {
        return this.value;
    }

    public int getColumn() {
        return this.column;
    }

    public int getRow() {
        return this.row;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Arguments run column, row, rowSpan, columnSpan.
     */
    public void setPosition(int column, int row, int rowSpan, int columnSpan) {
        this.row = row;
        this.column = column;
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
    }
}
