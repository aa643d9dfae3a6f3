/*
 * A mutable holder filled through its setters. enabled reads false until set, and label and
 * chatters stay null until set, so readers of a fresh object must handle null.
 */
package account2;

import java.util.List;

/** A page of chosen contacts: the contacts, whether more follow, and the label (cursor) of the page. */
public class ChatterSelection {
    private boolean enabled;
    private String label;
    private List<app.mailcontact.MailContactProfile> chatters;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<app.mailcontact.MailContactProfile> getChatters() {
        return chatters;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getChatters.
     */
    public void setChatters(List<app.mailcontact.MailContactProfile> chatters) {
        this.chatters = chatters;
    }
}
