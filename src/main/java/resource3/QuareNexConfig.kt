package resource3

import com.ss.android.lark.image.entity.QuareNexScene

/**
 * 描述：resource clean config
 */
class QuareNexConfig {
    var quareNexScene: QuareNexScene? = null

    /**
     * Starts with no scene; build leaves it null unless setQuareNexScene was called.
     */
    class Builder {
        private var quareNexScene: QuareNexScene? = null
        fun setQuareNexScene(quareNexScene: QuareNexScene?): Builder {
            this.quareNexScene = quareNexScene
            return this
        }

        fun build(): QuareNexConfig {
            // Each build returns a new config, so later setter calls do not change configs already
            // built.
            return QuareNexConfig().let {
                it.quareNexScene = quareNexScene
                it
            }
        }
    }
}
