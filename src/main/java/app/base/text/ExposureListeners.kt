package app.base.text

import androidx.recyclerview.widget.RecyclerView

/** The listeners an exposure binding put on a list, kept so that unbinding takes them off again. */
class ExposureListeners(
    val scrollListener: RecyclerView.OnScrollListener,
    val layoutListener: android.view.View.OnLayoutChangeListener,
)
