package web.errorpage

/**
 * 用于提供错误页的配置信息以供定制
 */
interface ErrorPageInfoProvider {

    /**
     * 用于为错误页提供定制ui配置
     */
    fun provideCustomConfig(url: String?): String

}
