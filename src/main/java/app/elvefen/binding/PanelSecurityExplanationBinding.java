/*
 * Binds a scrolling panel with two text views, a bar view and a nested AnswerAccessBinding built
 * from the view under explanation_content. inflate builds and optionally attaches the tree, then
 * calls bind. bind resolves each child in a fixed order and wraps the nested view as soon as it is
 * found. The first missing child ends binding with a NullPointerException naming its id.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class PanelSecurityExplanationBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  /**
   * Holds the binding that AnswerAccessBinding.bind returned for the view found under
   * explanation_content, not that view itself.
   */
  @NonNull
  public final AnswerAccessBinding explanationContent;

  /**
   * Typed as plain View. bind does no cast, so any view class under horizontal_bar is accepted.
   */
  @NonNull
  public final View horizontalBar;

  @NonNull
  public final LineHeightTextView knowMoreTv;

  @NonNull
  public final LineHeightTextView panelSecurityTitle;

  private PanelSecurityExplanationBinding(@NonNull ScrollView root,
      @NonNull AnswerAccessBinding explanationContent, @NonNull View horizontalBar,
      @NonNull LineHeightTextView knowMoreTv, @NonNull LineHeightTextView panelSecurityTitle) {
    this.root = root;
    this.explanationContent = explanationContent;
    this.horizontalBar = horizontalBar;
    this.knowMoreTv = knowMoreTv;
    this.panelSecurityTitle = panelSecurityTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the tree is returned unattached.
   */
  @NonNull
  public static PanelSecurityExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSecurityExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below is the only attachment step.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_panel_security_explanation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSecurityExplanationBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.explanation_content;
    View explanationContent = ViewBindings.findChildViewById(rootView, id);
    if (explanationContent != null) {
      // The nested bind runs before horizontal_bar is looked up, so any exception it throws
      // surfaces ahead of this binding's remaining checks.
      AnswerAccessBinding binding_explanationContent = AnswerAccessBinding.bind(explanationContent);
      id = R.id.horizontal_bar;
      View horizontalBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBar != null) {
        id = R.id.know_more_tv;
        LineHeightTextView knowMoreTv = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
        if (knowMoreTv != null) {
          id = R.id.panel_security_title;
          LineHeightTextView panelSecurityTitle = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
          if (panelSecurityTitle != null) {
            // Reached only after all four lookups succeed. The root must be a ScrollView, or this
            // cast throws ClassCastException.
            return new PanelSecurityExplanationBinding((ScrollView) rootView, binding_explanationContent, horizontalBar, knowMoreTv, panelSecurityTitle);
          }
        }
      }
    }
    // Names the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
