/*
 * Stateless helpers whose status checks are exact and case-sensitive, so null or "success" is
 * false. Amounts are parsed after trimming, and null, blank or non-integer text such as "12.5"
 * becomes 0.
 */
package galtanor.payment.support

import java.util.Locale

/** The balance pages' trade statuses and amounts (in cents, shown in yuan). */
object BalancePayUtils {
    @JvmStatic
    fun isSuccessStatus(status: String?): Boolean = status == "SUCCESS"

    @JvmStatic
    fun isProcessingStatus(status: String?): Boolean = status == "PROCESSING"

    /** An amount in cents from the server's text; 0 when it is not a number. */
    @JvmStatic
    fun parseAmountValue(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L

    /** Cents as yuan with two decimals, such as 5000 as "50.00". */
    @JvmStatic
    fun formatAmount(cents: Long): String = String.format(Locale.US, "%.2f", cents / 100.0)
}
