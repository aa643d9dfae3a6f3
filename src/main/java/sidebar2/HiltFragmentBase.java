/*
 * Abstract fragment base that routes its context through a component context wrapper and injects
 * itself once on attach. Either onAttach overload runs super.onAttach, then builds the wrapper,
 * then runs injectOnce. injectOnce looks up the component through ComponentLookup and Wrapper and
 * calls FragmentInjector.inject with this fragment. The contextWrapper and injected fields carry
 * that state across calls.
 */
package sidebar2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.extension.BaseFragment2;
import app.either.Wrapper;
import injection.ComponentLookup;
import injection.Preconditions2;

public abstract class HiltFragmentBase extends BaseFragment2 {
    /**
     * Built lazily on first need and then reused. getContext and the check in onAttach(Activity)
     * both read it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set before inject runs, so a second onAttach skips injection.
     */
    private boolean injected;

    public HiltFragmentBase() {
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // getContext calls this only after its null check, and onAttach calls it only after
            // super.onAttach.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) ((Wrapper) ComponentLookup.cast(this)).getComponent()).inject((SidebarHomeTreeFragment) ComponentLookup.cast(this));
        }
    }

    @Override // app.extension.BaseFragment2, androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach or after detach there is no base context, so this returns null like a
        // plain fragment.
        if (super.getContext() == null) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override // app.extension.BaseFragment2
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment, the inherited default factory and the component to a_2.b, and
        // returns its result.
        return dagger.hilt.android.dwarf.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory(), ((Wrapper) ComponentLookup.cast(this)).getComponent());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. A different
        // activity fails the check.
        Preconditions2.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override // app.extension.BaseFragment2, androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Builds a fresh wrapper from the inherited inflater rather than reusing contextWrapper,
        // then inflates through it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
