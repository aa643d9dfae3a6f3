package bean

/** Marker of the payment request params (such as `payment.PayParams`), handed on whole like [base.BaseBean]. */
interface BaseBean : base.BaseBean
