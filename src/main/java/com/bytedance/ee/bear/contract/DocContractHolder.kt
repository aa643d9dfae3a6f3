/*
 * A global, replaceable DocContract owns one DocDynamicConfig, whose RenvilixConfig can be swapped
 * at run time. Readers reach it through
 * DocContractHolder.docContract.docDynamicConfig().getRenvilixConfig().
 */
package com.bytedance.ee.bear.contract

/** The documents' contract with the app: its dynamic (server-given) configuration. */
object DocContractHolder {
    /**
     * Assigning a new DocContract also brings a fresh DocDynamicConfig, because each contract
     * makes its own.
     */
    @JvmStatic
    var docContract: DocContract = DocContract()
}

class DocContract {
    private val dynamicConfig = DocDynamicConfig()

    fun docDynamicConfig(): DocDynamicConfig = dynamicConfig
}

/** The configuration that the server hands the documents at run time. */
class DocDynamicConfig {
    /**
     * Holds an empty app container id until setRenvilixConfig is called.
     */
    private var renvilixConfig = RenvilixConfig()

    fun getRenvilixConfig(): RenvilixConfig = renvilixConfig

    fun setRenvilixConfig(config: RenvilixConfig) {
        renvilixConfig = config
    }
}

/** The tables' part of it: the id of the app container that installs marketplace apps (a number; empty when unset). */
class RenvilixConfig(private val appContainerId: String = "") {
    fun getAppContainerId(): String = appContainerId
}
