/*
 * Fills the top bar's two containers with views produced by a record host. initViews needs a host
 * activity and a record host from MMRecordHostManager. The host is looked up by the dependency's
 * canRecord, which counts as false when there is no dependency. If either the activity or the host
 * is missing, it returns without adding anything, so a later call is needed. Each container is
 * then filled on its own; a null one is logged and skipped.
 */
package vc.meeting.topbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.vc.base.platform.impl.Logger
import recordhost.RecordHost

class TopBarLayoutInitializerImpl(
    private val rootView: View?,
    private val hostActivity: Activity?,
    private val mesListener: TopBarViewControl2,
    private val topBarViewDependency: TopBarView.Dependency?
) : TopBarLayoutInitializer {

    /**
     * The hash code in the tag lets log lines from separate instances be told apart.
     */
    private val TAG = "MMMobileTopBarView_" + this.hashCode()

    private fun addTitleBarView(container: ViewGroup?, recordHost: RecordHost, activity: Activity) {
        if (container == null) {
            Logger.i(TAG, "[onInitTitleBarView]", "container is null, unexpected")
            return
        }
        // A new indicator view is created on every call, so running initViews twice adds a second
        // copy to the container.
        val view = recordHost.createRecordingIndicator(activity)
        Logger.t(TAG, "[onInitTitleBarView]", "view=" + view.hashCode())
        container.addView(view)
    }

    private fun addTitleNameView(container: ViewGroup?, recordHost: RecordHost, activity: Activity) {
        if (container == null) {
            Logger.i(TAG, "[onInitTitleNameView]", "container is null, unexpected")
            return
        }
        // Like the indicator, a fresh summary view is built on each call and appended, never
        // replacing an earlier one.
        val view = recordHost.createSummaryView(activity)
        Logger.t(TAG, "[onInitTitleNameView]", "view=" + view.hashCode())
        container.addView(view)
    }

    override fun initViews(vcTitleContainer: ViewGroup?, mmTitleContainer: ViewGroup?) {
        val activity = hostActivity ?: return
        val dependency = this.topBarViewDependency
        val recordHost =
            MMRecordHostManager.getRecordHost(dependency?.canRecord() ?: false)
        if (recordHost == null) {
            Logger.t(TAG, "[onInit]", "recordHost is null, wait")
            return
        }
        addTitleBarView(vcTitleContainer, recordHost, activity)
        addTitleNameView(mmTitleContainer, recordHost, activity)
    }
}
