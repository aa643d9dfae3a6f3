/*
 * Base fragment that attaches a component-backed context to RootSelectFragment subclasses and
 * injects their members once. Attaching creates a context wrapper around the host context and then
 * asks the generated component, found through ComponentLookup and Wrapper, to inject this fragment
 * as a RootSelectFragment. The wrapped context is served from getContext and onGetLayoutInflater,
 * and the same component feeds the ViewModel factory.
 */
package selector.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.either.Wrapper;
import app.extension.BaseFragment2;
import com.bytedance.ee.bear.wikiv2.selector.RootSelectFragment;
import dagger.hilt.android.dwarf.internal.lifecycle.a_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import injection.ComponentLookup;
import injection.Preconditions2;

/** Hilt base Fragment class for injection. */
public abstract class HiltWikiPanelFragment extends BaseFragment2 {
  // Context wrapper created for this fragment.
  private ContextWrapper contextWrapper;

  // Flag whether inject has been called at least once.
  private boolean injected;

  // Lazily creates the context wrapper for this fragment.
  private void ensureComponentContext() {
    if (contextWrapper == null) {
      // Built only on the first call after attach; the field keeps that wrapper for later calls.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Marking before the injection call keeps a second attach from injecting again.
      injected = true;
      ((PanelInjector) ((Wrapper) ComponentLookup.cast(this)).generatedComponent()).injectPanel((RootSelectFragment) ComponentLookup.cast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach there is no base context, so null is returned as a plain
    // Fragment would.
    if (super.getContext() == null) {
      return null;
    }
    this.ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The generated component and the superclass default factory go to a_2.b, and whatever it
    // returns serves as the ViewModel factory.
    return a_2.b(this, super.getDefaultViewModelProviderFactory(), ((Wrapper) ComponentLookup.cast(this)).generatedComponent());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists, it must resolve to the activity now attaching; otherwise the
    // state check fails with the message below.
    Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    this.ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // The superclass call can route into onAttach(Activity), so this path may find the wrapper
    // built and injection done, in which case both calls below change nothing.
    super.onAttach(context);
    this.ensureComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater freshly, so inflated views see this fragment's component rather
    // than only the host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
