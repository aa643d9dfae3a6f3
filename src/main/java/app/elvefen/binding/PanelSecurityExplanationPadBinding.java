/*
 * Binds a panel layout rooted at a ConstraintLayout, with two text views and a nested
 * AnswerAccessBinding built from the view under explanation_content. Unlike the ScrollView-rooted
 * panel binding, it has no bar view. inflate optionally attaches the tree and then calls bind.
 * bind checks each child in order and throws a NullPointerException naming the first missing id.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class PanelSecurityExplanationPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the nested binding made from the view under explanation_content, not that view.
   */
  @NonNull
  public final AnswerAccessBinding explanationContent;

  @NonNull
  public final LineHeightTextView knowMoreTv;

  @NonNull
  public final LineHeightTextView panelSecurityTitle;

  private PanelSecurityExplanationPadBinding(@NonNull ConstraintLayout root,
      @NonNull AnswerAccessBinding explanationContent, @NonNull LineHeightTextView knowMoreTv,
      @NonNull LineHeightTextView panelSecurityTitle) {
    this.root = root;
    this.explanationContent = explanationContent;
    this.knowMoreTv = knowMoreTv;
    this.panelSecurityTitle = panelSecurityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the returned tree has no parent.
   */
  @NonNull
  public static PanelSecurityExplanationPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSecurityExplanationPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, the parent must be non-null for
    // addView.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_panel_security_explanation_pad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSecurityExplanationPadBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.explanation_content;
    View explanationContent = ViewBindings.findChildViewById(rootView, id);
    if (explanationContent != null) {
      // The nested bind happens right after its view is found and before know_more_tv is looked
      // up, so its own failures come first.
      AnswerAccessBinding binding_explanationContent = AnswerAccessBinding.bind(explanationContent);
      id = R.id.know_more_tv;
      LineHeightTextView knowMoreTv = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (knowMoreTv != null) {
        id = R.id.panel_security_title;
        LineHeightTextView panelSecurityTitle = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
        if (panelSecurityTitle != null) {
          // All three lookups passed. The root is cast to ConstraintLayout here and throws
          // ClassCastException if it is another type.
          return new PanelSecurityExplanationPadBinding((ConstraintLayout) rootView, binding_explanationContent, knowMoreTv, panelSecurityTitle);
        }
      }
    }
    // Resolves the last id tried, the missing one, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
