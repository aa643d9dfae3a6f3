package app.passport.listener

/** A passport listener that follows the foreground session, as the session modules name it. */
typealias BasicPassportSession = PassportGlobalListener
