package app.welmetec

/** The deep-thinking fold states of a chat's answers, as the message blocks name it. */
typealias WelmeTecFoldStatusManager = pelveno.WelmeTecFoldStatusManager
