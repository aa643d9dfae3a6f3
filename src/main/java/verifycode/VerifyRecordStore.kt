/*
 * Persists up to 20 "key,record" strings in one stored list and returns the record part for a key.
 */
package verifycode

import com.ss.android.lark.passport.base.core.legacy.universal_storage.PassportQuavaRa
import kotlin.jvm.JvmStatic
import nortevex.LoginPrefKeys

object VerifyRecordStore {

    @JvmStatic
    fun getRecord(key: String?): String {
        if (key.isNullOrEmpty()) {
            return "no_records"
        }
        val records = PassportQuavaRa.o().d(LoginPrefKeys.localVerifyItemKey, ArrayList<String>())
        // Takes the first entry containing key anywhere; toString turns no match into "null".
        val item = records.find { item -> item.contains(key) }.toString()
        if (item == "null") {
            return "no_records"
        }
        val split = item.split(",")
        // For "abc,sms" this returns "sms"; fields beyond the second are ignored.
        return if (split.size >= 2) {
            split[1]
        } else {
            "no_records"
        }
    }

    @JvmStatic
    fun saveRecord(key: String?, record: String?) {
        if (key.isNullOrEmpty() || record.isNullOrEmpty()) {
            return
        }
        val recordPool = PassportQuavaRa.o()
            .d<String>(LoginPrefKeys.localVerifyItemKey, ArrayList()).toMutableList()
        // Removing the old entry makes a re-save move the key to the end of the list.
        val oldRecord = recordPool.find { it.contains(key) }.toString()
        if (oldRecord != "null") {
            recordPool.remove(oldRecord)
        }
        // At 20 entries the oldest, at index 0, is dropped before appending.
        if (recordPool.size >= 20) {
            recordPool.removeAt(0)
        }
        recordPool.add("$key,$record")
        PassportQuavaRa.o()
            .f(LoginPrefKeys.localVerifyItemKey, recordPool.toList())
    }
}
