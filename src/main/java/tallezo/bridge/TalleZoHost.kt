/*
 * Declares what a host supplies: a Config2 value, optional serializable parameters, and a setter
 * that receives a TalleZoBridge.
 */
package tallezo.bridge

import java.io.Serializable
import java.util.HashMap

interface TalleZoHost {
    class Config2(
        private val sceneId: String,
        val module: String,
        val padModel: Boolean
    ) {

        /**
         * Compares all three fields, including the private sceneId, so two configs are equal only
         * when every field matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config2) return false
            if (sceneId != other.sceneId) return false
            if (module != other.module) return false
            if (padModel != other.padModel) return false
            return true
        }

        /**
         * Mixes the same three fields with multiplier 31, keeping hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            var result = sceneId.hashCode()
            result = 31 * result + module.hashCode()
            result = 31 * result + padModel.hashCode()
            return result
        }

        override fun toString(): String {
            return "Config(sceneId=$sceneId, module=$module, padModel=$padModel)"
        }

    }

    fun getConfig(): TalleZoHost.Config2

    /**
     * Defaults to null, so callers must allow for no parameters.
     */
    fun getParams(): HashMap<String, out Serializable>? = null

    /** 注入 TalleZoBridge */
    fun setBridge(bridge: TalleZoBridge)
}
