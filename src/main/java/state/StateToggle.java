/*
 * Sets an enabled flag and registers observers for enabled and visible states.
 */
package state;

import androidx.lifecycle.Observer;

public interface StateToggle {
    void setEnabled(boolean isEnabled);
    void observeEnabled(Observer<Boolean> observer);
    void observeVisible(Observer<Boolean> observer);
}
