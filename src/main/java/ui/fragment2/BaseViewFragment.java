/*
 * Builds the fragment's view in two phases. onCreateView inflates the layout given by getLayoutId,
 * then calls bindViews and afterCreateView on the new root. onViewCreated then runs initData,
 * initView and initEvents in that order. The aborted flag is reset at each inflation.
 */
package ui.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import view.ApiProxy;

public abstract class BaseViewFragment extends ContextFragment {

  private boolean aborted;

  protected abstract int getLayoutId();

  protected abstract void initData();

  protected abstract void initView(View v, Bundle savedInstanceState);

  protected abstract void initEvents(View v);

  protected void afterCreateView(@Nullable Bundle savedInstanceState) {
  }

  protected void bindViews(@NonNull View v) {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The flag is checked before every step, so once it is set no later step runs.
    if (aborted) return;
    initData();
    if (aborted) return;
    initView(view, savedInstanceState);
    if (aborted) return;
    initEvents(view);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    // The superclass result is ignored; the returned view always comes from the inflation below.
    super.onCreateView(inflater, container, savedInstanceState);

    aborted = false;
    final View root = ApiProxy.inflateView(inflater, getLayoutId(), container, false);

    // bindViews runs before afterCreateView, so work done in that hook sees views already bound.
    bindViews(root);
    afterCreateView(savedInstanceState);

    return root;
  }
}
