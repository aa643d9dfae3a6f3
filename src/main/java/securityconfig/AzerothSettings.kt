/*
 * Holds the top-level security configuration, with Gson's SerializedName mapping each JSON section
 * key onto one settings object per feature. Equality, hashing and toString are written by hand
 * over all six sections, so two parsed configurations can be compared by value.
 */
package securityconfig

import com.google.gson.annotations.SerializedName

class AzerothSettings(
    @SerializedName("global_settings")
    val azerothGlobalSettings: GlobalFunctionSetting? = GlobalFunctionSetting(),
    @SerializedName("test_json_conf")
    val testConf: TestConf? = TestConf(),
    @SerializedName("env_report")
    val envReportSetting: EnvReportSetting? = EnvReportSetting(),
    @SerializedName("daily_report")
    val dailyReportSetting: DailyReportSetting? = DailyReportSetting(),
    @SerializedName("crypto")
    val cryptoSetting: CryptoSetting? = CryptoSetting(),
    @SerializedName("akexg")
    val aKexgSetting: DowngradeSetting2? = DowngradeSetting2()
) {

    /**
     * Compares the sections in declaration order and returns at the first difference. Each section
     * class's own equals decides, and two null sections count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AzerothSettings) return false

        if (azerothGlobalSettings != other.azerothGlobalSettings) return false
        if (testConf != other.testConf) return false
        if (envReportSetting != other.envReportSetting) return false
        if (dailyReportSetting != other.dailyReportSetting) return false
        if (cryptoSetting != other.cryptoSetting) return false
        if (aKexgSetting != other.aKexgSetting) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the sections with the usual multiplier of 31, and a null section contributes 0. It
        // hashes exactly the fields that equals compares.
        var result = azerothGlobalSettings?.hashCode() ?: 0
        result = 31 * result + (testConf?.hashCode() ?: 0)
        result = 31 * result + (envReportSetting?.hashCode() ?: 0)
        result = 31 * result + (dailyReportSetting?.hashCode() ?: 0)
        result = 31 * result + (cryptoSetting?.hashCode() ?: 0)
        result = 31 * result + (aKexgSetting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SecurityAzerothSettings(azerothGlobalSettings=$azerothGlobalSettings, testConf=$testConf, envReportSetting=$envReportSetting, dailyReportSetting=$dailyReportSetting, cryptoSetting=$cryptoSetting, aKexgSetting=$aKexgSetting)"
    }

}
