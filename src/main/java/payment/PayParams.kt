package payment

import bean.BaseBean

/**
 * @param   papi_id   papi订单id
 * @param   trade_no  订单号
 * @param   merchant_id 商户id
 * @param   ptcode    支付渠道code
 * @param   data      下单返回参数
 */
class PayParams(
    @JvmField var ptcode: String = "",
    @JvmField var data: String = "",
    @JvmField var merchant_id: String = "",
    @JvmField var trade_no: String = "",
    @JvmField var merchant_app_id: String = "",
    @JvmField var papi_id: String = ""
):BaseBean
