package app.mvp4

/**
 * The view side of a payment screen's presenter: each screen's contract extends it with its own
 * results and errors.
 */
interface BaseView2
