// Stand-in for the hybrid container SDK's JS bridge delegate (com.bytedance.ies.bullet.kit.web.jsbridge):
// a bridge a web kit may hand the container; the program's delegates hand none.
package com.bytedance.ies.bullet.kit.web.jsbridge

interface JsBridgeDelegate
