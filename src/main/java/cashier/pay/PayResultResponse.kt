package cashier.pay

/** The cashier's result of a payment: its code (0 paid) and message. */
class PayResultResponse(val code: Int, val message: String?)
