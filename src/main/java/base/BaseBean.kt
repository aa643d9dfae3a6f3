package base

import java.io.Serializable

/**
 * Marker of the payment beans (verification params and their parts), which are handed on whole.
 */
interface BaseBean : Serializable
