// Stand-in for the bridge SDK's Lynx bridge (com.bytedance.sdk.xbridge.cn.platform.lynx).
package com.bytedance.sdk.xbridge.cn.platform.lynx

import android.content.Context
import com.bytedance.sdk.xbridge.cn.protocol.BDXBridge

class LynxBDXBridge(context: Context?) : BDXBridge(context)
