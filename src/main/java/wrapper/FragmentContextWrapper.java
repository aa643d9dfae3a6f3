/*
 * Wraps a base context so code holding only a Context can reach the owning fragment through
 * getFragment. Every other call goes to the base context.
 */
package wrapper;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/** A fragment's context: the context it is attached to, knowing the fragment it serves. */
public class FragmentContextWrapper extends ContextWrapper {
    private final Fragment fragment;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
