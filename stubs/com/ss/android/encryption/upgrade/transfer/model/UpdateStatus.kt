// Stand-in for the encryption upgrade SDK's update status marker: an Int holding one of the SDK's
// transfer statuses.
package com.ss.android.encryption.upgrade.transfer.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class UpdateStatus
