package chameleon

/** A native module's listener of a Chameleon container, under the name its settings modules import. */
typealias ChameleonBaseListener = app.chameleonbase.ChameleonBaseListener
