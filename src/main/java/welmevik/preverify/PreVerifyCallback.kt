package welmevik.preverify

import com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.preverify.model.PreVerifyAction
import com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.preverify.model.PreVerifyResultAction
import com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.preverify.model.UnifyPreVerifyType
import org.json.JSONObject
import app.galtanor.verify.PreVerifyParams

/**
 * 预校验回调
 */
interface PreVerifyCallback {
    /**
     * 返回预校验结果
     * @param preVerifyResultAction 预校验结果
     * @param resultData 预校验数据
     */
    fun onPreVerifyResult(preVerifyResultAction: PreVerifyResultAction, resultData: JSONObject = JSONObject())

    /**
     * 返回预校验执行过程动作状态
     * @param preVerifyAction 预校验动作
     * @param resultData 预校验数据
     */
    fun onPreVerifyAction(preVerifyAction: PreVerifyAction, resultData: JSONObject = JSONObject())

    /**
     * 返回最新预校验类型
     * @param preVerifyType 预校验类型
     * @param preVerifyParams 预校验参数
     * @param resultData 预校验数据
     */
    fun onPreVerifyTypeChanged(preVerifyType: UnifyPreVerifyType, preVerifyParams: PreVerifyParams, resultData: JSONObject? = null)
}
