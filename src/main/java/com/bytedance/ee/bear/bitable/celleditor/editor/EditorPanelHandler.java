/*
 * Builds, fills and shows the editor panel for one cell model type, and keeps only the latest
 * panel. It owns one action handler for its whole life, and both getActionHandler and getCallback
 * return that handler. showPanel closes the previous panel before making a new one, and passes the
 * data before show so that a panel can build its view from it.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor;

import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext;

/**
 * Makes the editor panel for one kind of cell model ({@link #getModelClass()}) and holds the panel
 * it showed and the action handler its panels send through.
 */
public abstract class EditorPanelHandler<T> {
    private final RenvilixEditorContext editorContext;
    private final EditorActionHandler actionHandler = new EditorActionHandler();
    private EditorPanel<T> panel;

    public EditorPanelHandler(RenvilixEditorContext editorContext) {
        this.editorContext = editorContext;
    }

    public RenvilixEditorContext getEditorContext() {
        return editorContext;
    }

    /** The kind of cell model this handler edits. */
    public abstract Class<T> getModelClass();

    public abstract EditorPanel<T> createPanel(T model);

    public EditorActionHandler getActionHandler() {
        return actionHandler;
    }

    /** The handler the panels call back through; the same as {@link #getActionHandler()}. */
    public EditorActionHandler getCallback() {
        return getActionHandler();
    }

    /** The panel shown last, or null. */
    public EditorPanel<T> getPanel() {
        return panel;
    }

    /** Makes the panel for [model], gives it the model and [rawValue] and shows it; null when no panel fits. */
    public EditorPanel<T> showPanel(T model, String rawValue) {
        if (panel != null) {
            // The panel shown before is closed before the field is overwritten; otherwise it would
            // stay open with nothing holding it.
            panel.dismiss();
        }
        panel = createPanel(model);
        // createPanel may return null; in that case the old panel is already dismissed and the
        // field holds null.
        if (panel != null) {
            // setData comes before show because panels such as LynxEditorPanel read the model and
            // value while building their view.
            panel.setData(model, rawValue);
            panel.show();
        }
        return panel;
    }
}
