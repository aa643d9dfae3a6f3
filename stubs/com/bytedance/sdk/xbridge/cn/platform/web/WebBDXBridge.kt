// Stand-in for the bridge SDK's web view bridge (com.bytedance.sdk.xbridge.cn.platform.web).
package com.bytedance.sdk.xbridge.cn.platform.web

import android.content.Context
import com.bytedance.sdk.xbridge.cn.protocol.BDXBridge

class WebBDXBridge(context: Context?) : BDXBridge(context)
