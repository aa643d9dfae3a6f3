/*
 * Describes one quick-launch bar entry: its fields are fixed at build time through a builder, and
 * a checked flag is the only state that changes after that. The click target controls that flag,
 * since only a ButtonTarget stores it, and isToggleable and isActive combine the target kind with
 * checked. activeIcon picks between icon and altIcon based on enabled. The nested builders supply
 * defaults read from app resources through UIHelper, so the resources and context must be ready
 * when a builder is created.
 */
package quicklaunch.bar

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ss.android.lark.velrarix.R
import com.ss.android.lark.utils.UIHelper

/**
 * 快捷方式图标
 */
class QuickLaunchItem private constructor(
    val title: String,
    val target: ClickTarget,
    val icon: ItemIcon,
    val altIcon: ItemIcon?,
    val text: CharSequence?,
    val iconSource: IconSource?,
    private val enabled: Boolean
) {

    /**
     * Only setChecked changes this, so for a NoTarget item it stays false.
     */
    private var checked: Boolean = false

    /**
     * Enabled returns icon; disabled returns altIcon, or icon when altIcon is null, so the result
     * is never null.
     */
    val activeIcon: ItemIcon
        get() = if (enabled) icon else altIcon ?: icon

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * True only for a button target that is not yet checked; a NoTarget item is never toggleable.
     */
    val isToggleable: Boolean
        get() = target.isButtonTarget && !checked

    /**
     * && binds tighter than ||, so NoTarget is always active, and a ButtonTarget is active only
     * while checked.
     */
    val isActive: Boolean
        get() = target.isNoTarget || target.isButtonTarget && checked

    /**
     * For non-button targets the call is silently ignored rather than failing.
     */
    fun setChecked(checked: Boolean) {
        if(target.isButtonTarget) {
            this.checked = checked
        }
    }

    /**
     * Defaults give an enabled item with an empty title, no click target and a placeholder-only
     * icon.
     */
    class Builder {
        private var title = ""
        private var target: ClickTarget = ClickTarget.NoTarget
        private var icon: ItemIcon = ItemIcon.ItemIconBuilder().build()
        private var altIcon: ItemIcon? = null
        private var enabled = true
        private var text: CharSequence? = null
        private var iconSource: IconSource? = null

        constructor()

        /**
         * Copies every constructor field but not checked, so an item rebuilt from this builder
         * starts unchecked; target and icons are the same instances as the source item's.
         */
        constructor(item: QuickLaunchItem) {
            title = item.title
            target = item.target
            icon = item.icon
            altIcon = item.altIcon
            text = item.text
            iconSource = item.iconSource
            enabled = item.isEnabled()
        }

        fun setIconSource(iconSource: IconSource?): Builder {
            this.iconSource = iconSource
            return this
        }

        fun setIcon(icon: ItemIcon): Builder {
            this.icon = icon
            return this
        }

        fun setAltIcon(altIcon: ItemIcon?): Builder {
            this.altIcon = altIcon
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setText(text: CharSequence?): Builder {
            this.text = text
            return this
        }

        fun setTarget(target: ClickTarget): Builder {
            this.target = target
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun build(): QuickLaunchItem {
            return QuickLaunchItem(title, target, icon, altIcon, text, iconSource, enabled)
        }
    }

    /**
     * The tag argument is not stored, and ItemIconBuilder always passes null for it.
     */
    class ItemIcon private constructor(
            val placeholderResId: Int,
            val imageResId: Int?,
            val url: String?,
            tag: EmptyTag?) {

        class ItemIconBuilder {
            private var placeholderResId = R.drawable.ic_quick_launch_bar_item_placeholder
            private var imageResId: Int? = null
            private var url: String? = null

            fun setPlaceholderResId(placeholderResId: Int): ItemIconBuilder {
                this.placeholderResId = placeholderResId
                return this
            }

            /**
             * The parameter is a non-null Int, so once set on this builder imageResId cannot be
             * reset to null.
             */
            fun setImageResId(imageResId: Int): ItemIconBuilder {
                this.imageResId = imageResId
                return this
            }

            fun setUrl(url: String?): ItemIconBuilder {
                this.url = url
                return this
            }

            fun build(): ItemIcon {
                return ItemIcon(placeholderResId, imageResId, url, null)
            }
        }

        /**
         * 空图标标记，当前始终为 null
         */
        val emptyTag: EmptyTag? get() = null

    }

    /**
     * 原始 icon 静态资源名称
     */
    sealed class IconSource {
        protected constructor()

        class NamedIcon protected constructor() : IconSource() {
            var iconName: String? = null
                private set
        }

        object NoIcon : IconSource()
    }

    /**
     * 点击行为
     */
    sealed class ClickTarget {
        protected constructor()

        /**
         * When no style is given, a new default ButtonStyle is built for each ButtonTarget,
         * reading resources at that moment.
         */
        class ButtonTarget(
            val style: ButtonStyle = ButtonStyle.ButtonStyleBuilder().build()
        ) : ClickTarget()

        object NoTarget : ClickTarget()

        /**
         * Derived from the runtime type rather than stored, so the two checks can never both be
         * true.
         */
        val isButtonTarget: Boolean
            get() = this is ButtonTarget

        val isNoTarget: Boolean
            get() = this is NoTarget

    }

    /**
     * 点击按钮样式
     */
    class ButtonStyle private constructor(
        val borderColor: Int,
        val borderWidth: Int,
        val backgroundColor: ColorStateList?,
        val viewFactory: ((ViewGroup) -> View)?,
    ) {
        class ButtonStyleBuilder {
            /**
             * Border color, width and background are resolved when the builder is constructed and
             * have no setters, so they always come from these resources.
             */
            private var borderColor = UIHelper.getColor(R.color.quick_launch_bar_button_border)
            private var borderWidth = UIHelper.getDimens(R.dimen.quick_launch_bar_button_border_width)
            private var backgroundColor: ColorStateList? = ContextCompat.getColorStateList(UIHelper.getContext(), R.color.quick_launch_bar_button_bg)
            private var viewFactory: ((ViewGroup) -> View)? = null
            /**
             * Left null unless set; a non-null factory receives a ViewGroup and returns the View
             * to use.
             */
            fun setViewFactory(viewFactory: ((ViewGroup) -> View)?): ButtonStyleBuilder {
                this.viewFactory = viewFactory
                return this
            }
            fun build(): ButtonStyle = ButtonStyle(borderColor, borderWidth, backgroundColor, viewFactory)
        }
    }

    class EmptyTag
}
