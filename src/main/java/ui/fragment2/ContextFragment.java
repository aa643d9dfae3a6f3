/*
 * Keeps a FragmentContextWrapper over the context the fragment is attached to, building a new one
 * only when none exists or the base context differs.
 */
package ui.fragment2;

import android.content.Context;

import app.extension.BaseFragment2;
import wrapper.FragmentContextWrapper;

public abstract class ContextFragment extends BaseFragment2 {

  private FragmentContextWrapper delegate;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Recreate the wrapper whenever the fragment is attached to another context.
    if (delegate == null || delegate.getBaseContext() != context) {
      delegate = new FragmentContextWrapper(context, this);
    }
  }
}
