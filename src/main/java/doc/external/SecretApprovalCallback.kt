/*
 * Declares the callbacks a screen implements to show secret-level approval and resubmission
 * dialogs and to learn when an adjustment ends; every parameter it receives may be null.
 */
package doc.external

import android.content.DialogInterface
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalDefModel
import com.bytedance.ee.bear.secret.SecretApprovalInstanceModel
import com.bytedance.ee.bear.secret.SecretLevel
import java.io.Serializable

/** The screen that shows the secret-level approval dialogs the permission service asks for. */
interface SecretApprovalCallback {
    fun showSecretApprovalDialog(
        suffix: String?, type: Int, uid: String?, secretKey: String?, originLevel: Int,
        leastPermission: String?, leaderPermission: String?, secretLevel: SecretLevel?,
        defModel: SecretApprovalDefModel?, customArgs: Map<String, Serializable>?, targetLevel: SecretLevel?
    )

    fun onAdjustFinished2(position: Int)

    /**
     * Submit and cancel listeners may be null, so an implementation must handle a dialog that
     * lacks either one.
     */
    fun showResubmitApprovalDialog(
        submitListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?,
        instance: SecretApprovalInstanceModel?, defModel: SecretApprovalDefModel?,
        secretLevel: SecretLevel?, submitSecretLevel: SecretLevel?
    )
}
