/*
 * Held by RenvilixContext, which hands it to the loaders.
 */
package com.bytedance.ee.bear.renvilix.load

/** What a table is opened for: the table itself, a shared record, or adding a record. */
enum class RenvilixSceneType {
    Main,
    ShareRecord,
    AddRecord
}
