package verifymo

/** The model of the verify-by-sent-message step, as passport.verifymo names it. */
typealias VerifyMoModel = passport.verifymo.VerifyMoPresenter
