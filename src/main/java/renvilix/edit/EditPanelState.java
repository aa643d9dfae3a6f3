package renvilix.edit;

/** The state a card's edit panel is in: whether editing is on, and the table's loading state. */
public class EditPanelState {
    /** The table's loading state. */
    public static class TableState {
        private boolean ready;

        public TableState(boolean ready) {
            this.ready = ready;
        }

        public boolean isNotReady() {
            return !ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }

    private final boolean editEnabled;
    private final TableState tableState;

    public EditPanelState(boolean editEnabled, TableState tableState) {
        this.editEnabled = editEnabled;
        this.tableState = tableState;
    }

    public boolean isEditEnabled() {
        return editEnabled;
    }

    public TableState getTableState() {
        return tableState;
    }
}
