/*
 * Plain mutable action holding a name and an untyped edit result. Both start null, and the reader
 * must cast the result to whatever type the sender stored.
 */
package com.bytedance.ee.bear.bitable.uikit;

/** An action with the edit result it carries (segments of a cell, a value). */
public class ActionPayload implements Action {
    private String action;
    private Object editResult;

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    public Object getEditResult() {
        return editResult;
    }

    public void setEditResult(Object editResult) {
        this.editResult = editResult;
    }
}
