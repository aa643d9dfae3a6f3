/*
 * Reads and writes one OperationRecord as Gson JSON under the "operation_record" key of the
 * "document" store from PrivaRenFactory. createRecord chains load, init and save, so the
 * initialized record is stored before it is returned.
 */
package persistence

import com.bytedance.ee.bear.document.forecast.OperationRecord
import com.google.gson.GsonBuilder
import log3.BearLogger
import app.bridevia.PrivaRenFactory

class RecordPersistence {

    companion object {
        private const val TAG = "RecordPersistence"
        private const val KEY_RECORD = "operation_record"
    }

    fun loadRecord(): OperationRecord {
        // A missing key yields "{}", which Gson turns into a default OperationRecord.
        val json = PrivaRenFactory.createLegacyPrivaRen("document").getString(KEY_RECORD, "{}")

        return try {
            // If Gson returns null, the !! throws; the catch then logs it and falls back to a
            // fresh record.
            GsonBuilder().create().fromJson(json, OperationRecord::class.java)!!
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable(TAG, "deserialize failed", e)
            OperationRecord()
        }
    }

    fun createRecord(maxSize: Int): OperationRecord {
        val record = loadRecord()
        // The record is initialized with maxSize before it is persisted.
        record.init(maxSize)
        saveRecord(record)
        return record
    }

    fun saveRecord(operationRecord: OperationRecord) {
        // Failures are logged and swallowed, so callers cannot tell that a save was lost.
        try {
            val json = GsonBuilder().create().toJson(operationRecord)
            PrivaRenFactory.createLegacyPrivaRen("document").putString(KEY_RECORD, json)
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable(TAG, "serialize failed", e)
        }
    }
}
