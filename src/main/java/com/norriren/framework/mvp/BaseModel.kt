package com.norriren.framework.mvp

/** A model with nothing to set up or release; subclasses override what they hold. */
open class BaseModel : IModel {
    override fun create() {}

    override fun destroy() {}
}
