// Stand-in for the payment SDK's pre-sign-and-consult scene, which routes to the SDK's pages
// before signing. No payment service is here: like the integrated scene, it signs nothing.
package com.android.ttcjpaysdk.integrated.sign.counter.activity.scene

class SignPreRouteSceneHandler : IntegratedSignSceneHandler()
