/*
 * Builds a vertical page in the container: a single-line search box over a scrolling list of
 * results. Each text change with a non-blank trimmed word is reported to the search listener, but
 * only while userVisibleHint is true. Results are grouped by category into a CategoryTab, and
 * refreshCategoryTab redraws the list from it. An error replaces the list with its message.
 */
package com.bytedance.ee.bear.templates.search.base

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A template search page in [container]: a search box and the templates found, in tabs by
 * category. [templateSource] tells where the templates are opened from.
 */
open class BaseView(
    protected val activity: FragmentActivity,
    protected val fragment: Fragment,
    protected val container: View,
    val templateSource: Int
) : SearchView {
    /** The templates of one category. */
    class Category(val name: String, val templates: MutableList<SearchModel.Template>)

    /** The categories shown, in order. */
    class CategoryTab(val categoryList: MutableList<Category>)

    private val searchBox = EditText(activity).apply { setSingleLine() }
    private val results = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private var categoryTab: CategoryTab? = null
    private var onSearch: ((String) -> Unit)? = null

    /** Whether the page is the one the user sees; a hidden page searches nothing. */
    @set:JvmName("updateUserVisibleHint")
    var userVisibleHint: Boolean = true

    fun setUserVisibleHint(visible: Boolean) {
        userVisibleHint = visible
    }

    init {
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        page.addView(searchBox, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 lets the scroll view take all the space below the search box.
        page.addView(ScrollView(activity).apply { addView(results) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        (container as? ViewGroup)?.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box, or typing only spaces, gives an empty word, which starts no
                // search and leaves the old results in place.
                val word = s?.toString()?.trim().orEmpty()
                if (word.isNotEmpty() && userVisibleHint) onSearch?.invoke(word)
            }
        })
    }

    override fun setOnSearchListener(listener: (String) -> Unit) {
        onSearch = listener
    }

    override fun showResult(templates: List<SearchModel.Template>) {
        // groupBy keeps the order in which categories first appear; for example, A in X, B in Y
        // and C in X become X: A, C, then Y: B.
        val categories = templates.groupBy { it.category }
            .map { (name, list) -> Category(name, list.toMutableList()) }
        val tab = CategoryTab(categories.toMutableList())
        categoryTab = tab
        refreshCategoryTab(tab)
    }

    override fun showError(error: Throwable) {
        // The error's message may be null, which leaves an empty line.
        results.removeAllViews()
        results.addView(TextView(activity).apply { text = error.message })
    }

    fun getCategoryTab(): CategoryTab? = categoryTab

    /** Shows [tab]'s categories and their templates again. */
    fun refreshCategoryTab(tab: CategoryTab) {
        categoryTab = tab
        results.removeAllViews()
        tab.categoryList.forEach { category ->
            if (category.templates.isEmpty()) return@forEach
            // Headers are 13sp and template names 16sp, with 16 px of padding above and below each
            // name.
            results.addView(TextView(activity).apply { text = category.name; textSize = 13f })
            category.templates.forEach { template ->
                results.addView(TextView(activity).apply { text = template.name; textSize = 16f; setPadding(0, 16, 0, 16) })
            }
        }
    }
}
