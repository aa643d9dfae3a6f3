/*
 * Each value is read from RenvilixBoostDataSource once, when the object is first used, and then
 * kept. None is const, so Java reads them through getters.
 */
package renvilix.boost

/** The home page boost's constants, under the names `HomePageBoost` reads (see `RenvilixBoostDataSource`). */
object HomePageBoostConstants {
    val LOG_TAG = RenvilixBoostDataSource.logTag
    val CACHE_NAME = RenvilixBoostDataSource.nativeViewName
    val URL_HOMEPAGE_BOOST_STATUS = RenvilixBoostDataSource.boostStatusPath
    val TRANSPARENT_COLOR = RenvilixBoostDataSource.transparentColor
    val UNKNOWN = RenvilixBoostDataSource.unknownValue
    val ERROR_CODE_NETWORK = RenvilixBoostDataSource.errorCodeNetwork
    val ERROR_CODE_PARSE = RenvilixBoostDataSource.errorCodeParse
    val ERROR_CODE_EMPTY = RenvilixBoostDataSource.errorCodeEmpty
}
