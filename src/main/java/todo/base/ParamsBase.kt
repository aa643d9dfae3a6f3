package todo.base

/** The todo values' base under the name their files import: the program's `params.ParamsBase`. */
typealias ParamsBase = params.ParamsBase
