package passport.verify

/** The presenter of the verify-by-sent-message step. */
typealias VerifyMoMvpPresenter = VerifyMoPresenter
