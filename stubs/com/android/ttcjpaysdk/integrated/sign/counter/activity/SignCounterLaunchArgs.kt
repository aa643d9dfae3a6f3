// Stand-in for the payment SDK's sign counter launch arguments: the scene the counter opens in.
package com.android.ttcjpaysdk.integrated.sign.counter.activity

class SignCounterLaunchArgs(val sceneType: String? = null)
