// Stand-in for the payment SDK's integrated sign scene (the SDK's sign-and-pay page). No payment
// service is here: the scene only keeps its host and arguments, and signs nothing.
package com.android.ttcjpaysdk.integrated.sign.counter.activity.scene

import com.android.ttcjpaysdk.integrated.sign.counter.activity.SignCounterLaunchArgs
import sign.scene.ActivityViewHost
import sign.scene.SignSceneHandler

open class IntegratedSignSceneHandler : SignSceneHandler {
    var host: ActivityViewHost? = null
        private set
    var args: SignCounterLaunchArgs? = null
        private set

    override fun attach(host: ActivityViewHost, args: SignCounterLaunchArgs) {
        this.host = host
        this.args = args
    }

    override fun onCreate() {
    }

    override fun onPageLoaded(args: SignCounterLaunchArgs) {
        this.args = args
    }

    override fun onBackPressed(): Boolean = false

    override fun onDestroy() {
        host = null
    }
}
