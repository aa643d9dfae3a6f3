/*
 * Binds the avatar area of an inherited search-result row, using avatarView, decoratedAvatar and
 * container. loadAvatarImage loads an image URL into avatarView at a given or default dp size, and
 * resizes decoratedAvatar only when both dimensions are given. bindAvatar either hides the avatar
 * views and indents the container, or shows them and loads the avatar key at 48 dp. When a name is
 * supplied, bindAvatar uses a generated text bitmap as the fallback drawable. Both methods
 * delegate the actual loading to SearchDependencyHolder's dependency and skip it when context is
 * null.
 */
package search.ui.linkcard

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.common.utility.UIUtils
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.search.ui.result.SearchDependencyHolder
import com.ss.android.lark.search.ui.result.view.AvatarItemView2
import com.ss.android.lark.search.ui.result.view.LayoutUnits
import com.ss.android.lark.utils.UIHelper
import avatar.AvatarBitmapFactory

class LinkCardImageBinder : AvatarItemView2() {
    fun loadAvatarImage(
        url: String?,
        errorDrawable: Drawable?,
        width: Float?,
        height: Float?
    ) {
        // The chosen drawable is passed to loadImage in both drawable slots.
        var drawable = errorDrawable ?: UIHelper.getDrawable(R.drawable.lark_avatar_placeholder)
        if (width != null && height != null) {
            decoratedAvatar?.let { layout ->
                layout.layoutParams = (layout.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.width = UIHelper.dp2px(width)
                    this.height = UIHelper.dp2px(height)
                    this.addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
        }
        // A missing dimension falls back to 48 dp, the same size bindAvatar uses.
        val implWidth = width ?: 48F
        val implHeight = height ?: 48F
        context?.let {
            SearchDependencyHolder.getDependency().loadImage(
                it,
                url,
                avatarView,
                drawable,
                drawable,
                LayoutUnits.dpToPx(implWidth, it),
                LayoutUnits.dpToPx(implHeight, it)
            )
        }
    }

    fun bindAvatar(avatarKey: String?, nameForNumberAvatar: String?) {
        // A null or blank key removes both avatar views and gives the container a 16 dp start
        // margin in place of the avatar space.
        if (avatarKey.isNullOrBlank()) {
            UIUtils.setViewVisibility(avatarView, View.GONE)
            UIUtils.setViewVisibility(decoratedAvatar, View.GONE)
            val contentView = container
            if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
                (contentView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    LayoutUnits.dpToPx(16.0f, contentView.context)
            }
            return
        }
        UIUtils.setViewVisibility(avatarView, View.VISIBLE)
        UIUtils.setViewVisibility(decoratedAvatar, View.VISIBLE)
        val contentView2 = container
        // Clears the 16 dp indent that an earlier blank-key bind may have set.
        if (contentView2 != null && contentView2.layoutParams is ViewGroup.MarginLayoutParams) {
            (contentView2.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
        }
        context?.let {
            var drawable: Drawable =
                UIHelper.getDrawable(R.drawable.lark_avatar_placeholder)
            // For a non-blank name, the fallback is a 48 × 48 dp text bitmap in the ud_N400 color.
            // Otherwise it is the generic placeholder. The avatar key itself is passed as
            // loadImage's URL argument.
            if (nameForNumberAvatar != null && !nameForNumberAvatar.isBlank()) {
                drawable = BitmapDrawable(
                    it.resources,
                    AvatarBitmapFactory.createTextAvatar(
                        LayoutUnits.dpToPx(48.0f, it),
                        LayoutUnits.dpToPx(48.0f, it),
                        nameForNumberAvatar,
                        UIHelper.getColor(R.color.ud_N400)
                    )
                )
            }
            SearchDependencyHolder.getDependency().loadImage(
                it,
                avatarKey,
                avatarView,
                drawable,
                drawable,
                LayoutUnits.dpToPx(48.0f, it),
                LayoutUnits.dpToPx(48.0f, it)
            )
        }
    }
}
