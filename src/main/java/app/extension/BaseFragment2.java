/*
 * Lets a fragment intercept back presses. The base returns false, so a subclass must override
 * onBackPressed to consume one.
 */
package app.extension;

import androidx.fragment.app.Fragment;

/** The program's base fragment: a fragment that may take the back press before its activity. */
public abstract class BaseFragment2 extends Fragment {

    /** True when this fragment handled the back press (the activity then does nothing). */
    public boolean onBackPressed() {
        return false;
    }
}
