package remote.input

import params.ParamsBase

class FlagCountArgs(
    val flag: Boolean,
    val count: Int,
) : ParamsBase() {
    /**
     * Order here is flag then count; keep it in step with the constructor.
     */
    override fun getObjects(): Array<Any?> = arrayOf(flag, count)
}
