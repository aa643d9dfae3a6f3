// Stand-in for the browser bridge SDK's result of stopSpeechRecognition (an outside SDK no
// registry serves).
package com.bytedance.android.live.browser.jsbridge.base

open class StopSpeechRecognitionResultModel
