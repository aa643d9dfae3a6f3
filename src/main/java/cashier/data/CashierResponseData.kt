package cashier.data

/** What the cashier's server answered for a payment, as the unified cashier renders it. */
class CashierResponseData
