/*
 * Generated-style view binding for the knowledge AI dialog layout, holding its root and three
 * FrameLayout containers. inflate inflates the layout without attaching, adds it to the parent
 * only on request, then hands it to bind. bind looks up each required child by id and fails fast
 * if one is absent.
 */
package ui.knowledge.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.ee.bear.document.R;

import view.ApiProxy;

/**
 * Fields are filled once in the private constructor; instances come only from inflate or bind.
 */
public final class DocKnowledgeDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout bottomContainer;

  public final FrameLayout contentContainer;

  public final FrameLayout rootViewContainer;

  private DocKnowledgeDialogBinding(FrameLayout rootView,
      FrameLayout bottomContainer, FrameLayout contentContainer,
      FrameLayout rootViewContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.rootViewContainer = rootViewContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added by hand after
   * inflating detached.
   */
  public static DocKnowledgeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.dialog_fragment_doc_knowledge_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three ids in order; the labelled block keeps the last id tried, so the exception
   * names the first missing one. rootView must itself be a FrameLayout or the cast fails.
   */
  public static DocKnowledgeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.root_view;
      FrameLayout rootViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootViewContainer == null) {
        break missingId;
      }

      return new DocKnowledgeDialogBinding((FrameLayout) rootView, bottomContainer,
          contentContainer, rootViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
