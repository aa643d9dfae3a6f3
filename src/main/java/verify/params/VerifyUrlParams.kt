/*
 * Live detection URL fields; LiveDetectParams requires all but risk_source to be non-blank.
 */
package verify.params

import base.BaseBean

class VerifyUrlParams(
        var is_signed: String = "",
        var live_route: String = "",
        var member_biz_order_no: String = "",
        var configuration_params: String = "",
        var source: String = "",
        var risk_source: String = ""): BaseBean {

}
