package validation

/** The outcome of a validation: whether it passed and, when it did not, why. */
data class ValidationResult(val valid: Boolean, val message: String? = null)
