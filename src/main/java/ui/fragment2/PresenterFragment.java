/*
 * Ties a presenter's lifecycle to the fragment's. The presenter is built once in onCreate through
 * createPresenter and attached to this view after bindViews, before the initData, initView and
 * initEvents steps. Later lifecycle callbacks and activity results are then forwarded to it. Every
 * forwarding method reads the presenter field, so onCreate must have run first.
 */
package ui.fragment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.presenter.Presenter;
import app.presenter.PresenterView;

public abstract class PresenterFragment<P extends Presenter> extends BaseViewFragment implements PresenterView {

  /**
   * Declared final, so subclasses cannot skip attaching. The fragment arguments and saved state
   * are passed on to the presenter here.
   */
  @Override protected final void afterCreateView(@Nullable Bundle savedInstanceState) {
    presenter.attachView(this);
    presenter.onPostCreate(getArguments(), savedInstanceState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A presenter is created only when none is set, so an existing one is reused rather than
    // replaced.
    if (presenter == null) {
      presenter = createPresenter(getActivity());
    }
  }


  @Override public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    presenter.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // onDestroy is sent when the view is destroyed, not the fragment, and before detachView, while
    // the presenter is still attached.
    presenter.onDestroy();
    presenter.detachView();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  private P presenter;

  protected abstract P createPresenter(Context context);

  protected P getPresenter() {
    return presenter;
  }
}
