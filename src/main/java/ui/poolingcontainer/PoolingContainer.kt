/*
 * Keeps pooling-container state in view tags. Each pooled view lazily gets one listener holder
 * under one tag, and both adding and removing listeners go through it. A Boolean under another tag
 * marks a view as a container, which the ancestor checks read.
 */
package ui.poolingcontainer

import android.view.View
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.R.id as ViewIds

public object PoolingContainer {
    private val poolingContainerListenerHolderTag =
        ViewIds.pooling_container_listener_holder_tag
    private val isPoolingContainerTag =
        ViewIds.is_pooling_container_tag

    @JvmStatic
    fun addListener(pooledView: View, listener: PoolingContainerListener) {
        getListenerHolder(pooledView).addListener(listener)
    }

    /**
     * Reuses the holder already tagged on the view, or creates and tags a new one, so removing a
     * listener from an untouched view still attaches an empty holder.
     */
    private fun getListenerHolder(view: View): PoolingContainerListenerHolder {
        val viewListenerHolder = view.getTag(poolingContainerListenerHolderTag) as
                PoolingContainerListenerHolder?
        if (viewListenerHolder != null) {
            return viewListenerHolder
        }

        val holder = PoolingContainerListenerHolder()
        view.setTag(poolingContainerListenerHolderTag, holder)
        return holder
    }

    @JvmStatic
    fun isPoolingContainer(view: View): Boolean {
        // A missing or non-Boolean tag reads as false.
        return view.getTag(isPoolingContainerTag) as? Boolean ?: false
    }

    @JvmStatic
    fun hasPoolingContainerAncestor(view: View): Boolean {
        return view.ancestors.any { it is View && isPoolingContainer(it) }
    }

    @JvmStatic
    fun removeListener(pooledView: View, listener: PoolingContainerListener) {
        getListenerHolder(pooledView).removeListener(listener)
    }
}
