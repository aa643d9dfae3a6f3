/*
 * Shares the current cashier's pre-trade response and chosen card as process-wide static state. A
 * page sets them, the balance pages read them, and clear resets both. The values remain until
 * clear is called or the next assignment overwrites them.
 */
package app.pay.params

/**
 * What the balance pages share of the current cashier: the pre-trade response the cashier was
 * opened with, and the card picked to pay with (null until the cashier has them).
 */
object CashierState {
    @JvmStatic
    var preTradeResponse: PreTradeResponse? = null

    @JvmStatic
    var card: PayCard? = null

    /** Forgets both (the cashier closed). */
    @JvmStatic
    fun clear() {
        preTradeResponse = null
        card = null
    }

    /** The pre-trade response's parts the pages read: the cashier's notice and the user's balance. */
    class PreTradeResponse(
        @JvmField var cashdesk_show_conf: ShowConf? = null,
        @JvmField var user_info: UserInfo? = null,
    )

    /**
     * Holds only the notice info, which stays null until it is set.
     */
    class ShowConf(@JvmField var notice_info: NoticeInfo? = null)

    /** The notice the cashier shows over its pay types; empty or null for none. */
    class NoticeInfo(@JvmField var notice: String? = null)

    /** The user's balance (in cents) and whether the user is in the experiment group that hides the discount banner. */
    class UserInfo(
        @JvmField var balance_amount: Long = 0,
        @JvmField var is_hit_experiment_group: Boolean = false,
    ) {
        fun isHitExperimentGroup(): Boolean = is_hit_experiment_group
    }

    /** A bank card's limits per payment and per day, as amounts in cents (empty for none). */
    class PayCard(
        @JvmField var perpay_limit: String? = null,
        @JvmField var perday_limit: String? = null,
    )
}
