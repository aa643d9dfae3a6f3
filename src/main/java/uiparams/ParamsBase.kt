package uiparams

/** The value base of parameter objects, under the name this package's callers use. */
typealias ParamsBase = params.ParamsBase
