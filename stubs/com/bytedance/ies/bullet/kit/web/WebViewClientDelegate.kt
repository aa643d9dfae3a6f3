// Stand-in for the hybrid container SDK's web kit WebViewClientDelegate (com.bytedance.ies.bullet.kit.web): a
// delegate a web kit may hand the container; the program's delegates hand none.
package com.bytedance.ies.bullet.kit.web

interface WebViewClientDelegate
