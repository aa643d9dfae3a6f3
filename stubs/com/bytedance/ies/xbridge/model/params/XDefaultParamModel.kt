// Stand-in for the web/lynx bridge SDK's param model of a method that reads no params.
package com.bytedance.ies.xbridge.model.params

class XDefaultParamModel : XBaseParamModel() {
    override fun provideParamList(): List<String> = emptyList()
}
