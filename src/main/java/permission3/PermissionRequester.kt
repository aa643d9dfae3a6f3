/*
 * Static entry points that wrap the caller's Activity in a WeakReference and pass it, with a guide
 * builder, to a guide or checker object. Single-request methods build one such object and return
 * the result of its x() call. The two batch methods queue one PermissionRequestTask per builder on
 * a ChainRunner, whose Listener passes events on to the caller's callbacks, and then run the
 * chain.
 */
package permission3

import android.app.Activity
import app.chain.ChainHandle
import app.chain.ChainRunner
import app.guide.ui.NamedChecker
import app.guide.ui.PermissionChecker
import app.guide.ui.PermissionRequestTask
import app.guide.ui.TextBubbleGuide
import app.guide.ui2.ActionGuide
import app.guide.ui2.AnchorGuide
import app.guide.ui2.GuideOverlay
import app.guide.ui2.TextGuide
import java.lang.ref.WeakReference

/**
 * 权限请求入口。
 */
class PermissionRequester {

    companion object {

        /**
         * Builds a TextBubbleGuide from the same inputs as checkWith, but calls w() instead of x()
         * and returns nothing.
         */
        @JvmStatic
        fun dismiss(activity: Activity, builder: TextGuide) {
            TextBubbleGuide(
                WeakReference(activity),
                builder
            ).w()
        }

        @JvmStatic
        fun requestWith(activity: Activity, builder: AnchorGuide): GuideOverlay {
            val guide = PermissionChecker(
                WeakReference(activity),
                builder
            )
            return guide.x()
        }

        @JvmStatic
        fun requestNamed(activity: Activity, builder: ActionGuide): GuideOverlay {
            // Same shape as requestWith, except that an ActionGuide builder goes to a
            // NamedChecker.
            val guide = NamedChecker(
                WeakReference(activity),
                builder
            )
            return guide.x()
        }

        @JvmStatic
        fun checkWith(activity: Activity, builder: TextGuide): GuideOverlay {
            val guide = TextBubbleGuide(
                WeakReference(activity),
                builder
            )
            return guide.x()
        }

        @JvmStatic
        fun requestAll(
            activity: Activity,
            requests: List<AnchorGuide>,
            finished: (() -> Unit)?
        ): Boolean {
            val callback = object : ChainRunner.Listener {
                // The caller's finished callback runs from onStart, and a null callback is
                // skipped.
                override fun onStart() {
                    finished?.invoke()
                }
            }
            val chain = ChainRunner(
                callback
            )
            // Interceptors are added in list order, one per builder, each with its own
            // WeakReference to the same activity; an empty list adds none.
            requests.forEach { request ->
                chain.addInterceptor(
                    PermissionRequestTask(
                        WeakReference(activity),
                        request
                    )
                )
            }
            // The caller gets back the Boolean from start().
            return chain.start()
        }

        @JvmStatic
        fun requestAllWithProgress(
            activity: Activity,
            requests: List<AnchorGuide>,
            onProgress: ((Int, Int) -> Unit)?,
            onFinished: (() -> Unit)?
        ): ChainHandle {
            // 支持进度回调的监听器
            val callback = object : ChainRunner.Listener {
                override fun onStart() {
                    onFinished?.invoke()
                }

                // Passes current and total on to onProgress unchanged.
                override fun onProgress(current: Int, total: Int) {
                    onProgress?.invoke(current, total)
                }
            }
            val chain = ChainRunner(
                callback
            )
            requests.forEach { request ->
                chain.addInterceptor(
                    PermissionRequestTask(
                        WeakReference(activity),
                        request
                    )
                )
            }
            // Unlike requestAll, this starts the chain through open() and returns its ChainHandle.
            return chain.open()
        }
    }
}
