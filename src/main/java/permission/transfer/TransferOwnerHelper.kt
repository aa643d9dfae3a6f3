/*
 * Stateless helpers for the owner-transfer flow: they build the two keep-or-drop permission
 * options, decide whether a document type may be transferred, build title and message pairs for
 * confirm dialogs, and turn transfer failures into toasts or dialogs. Folder failures are read
 * from the server's fail_map, keyed by token, through hasFailCode, while single-item failures go
 * by the throwable's error code. Every text comes from string resources on the passed Context, and
 * both error dialogs share one title and a single button.
 */
package permission.transfer

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import app.docs2.DocTypeUtil
import app.syvoria.service.SyvoRiaServiceImpl
import app.net.error.ErrorCodeChecker
import stringformat.StringFormatter
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteBotResolver
import com.bytedance.ee.bear.widgets.dialog.BearUDDialogBuilder
import com.ss.android.lark.utils.UIHelper
import log3.BearLogger
import org.json.JSONObject
import view.ApiProxy

object TransferOwnerHelper {
    /**
     * Used only as the log tag in handleFolderTransferError.
     */
    private const val TAG = "TransferApplyFragment"

    // 创建权限选项列表，包含保留原权限的选项
    @JvmStatic
    fun getOptions(context: Context?): ArrayList<PermissionOption> {
        val options = ArrayList<PermissionOption>()

        // With a null context both titles become empty strings, but the list still gets two
        // entries.
        val keepPermission = context?.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_KeepPerm_Radio) ?: ""
        // The first option starts selected and shows the permission box, and savePermission is
        // true on it, while the second sets it false.
        ApiProxy.addToArrayList(options,
            PermissionOption(
                isSelected = true,
                showSelectedPermission = true,
                title = keepPermission,
                showDivider = true,
                savePermission = true
            )
        )

        // The second option keeps the defaults: unselected, no permission box and no divider.
        val notKeep = context?.getString(R.string.LarkCCM_Docs_TransferOwnerRequest_NotKeep_Radio) ?: ""
        ApiProxy.addToArrayList(options,
            PermissionOption(
                title = notKeep,
                savePermission = false
            )
        )
        return options
    }

    @JvmStatic
    fun isTransferAllowed(type: Int): Boolean {
        return if  (SyvoRiaServiceImpl.getInstance().isEnable("apaas.mivinex.migrate_to_ccm")) {
            !DocTypeUtil.isMigratedApp(type)
        } else {
            true
        }
    }

    @JvmStatic
    fun showTransferFailDialog(context: Context) {
        // The button handler is an empty lambda, and the dialog cannot be dismissed by touching
        // outside it.
        BearUDDialogBuilder(context)
            .title(R.string.LarkCCM_Workspace_ConAccess_TransferFail_Title)
            .message(R.string.LarkCCM_Workspace_ConAccess_TransferFailed_Tooltip)
            .addActionButtonRes(R.id.ud_dialog_btn_secondary, R.string.Doc_Facade_GotIt) { _, _ -> }
            .cancelOnTouchOutside(false)
            .build()
            .show()
    }

    @JvmStatic
    fun getDocTypeName(docType: Int, context: Context): String {
        return when {
            DocTypeUtil.isAppType(docType) -> {
                context.getString(R.string.LarkCCM_Common_app_Variable)
            }
            docType == 0 -> {
                context.getString(R.string.Doc_List_TypeSimpleNameFolder)
            }
            docType == 28 -> {
                context.getString(R.string.CreationMobile_Minutes_name)
            }
            docType == 12 -> {
                context.getString(R.string.Doc_Facade_MoreRenameTypeFile)
            }
            else -> context.getString(R.string.Doc_List_TypeSimpleNameDoc)
        }
    }

    fun showErrorDialog(context: Context, errorMsg: String) {
        BearUDDialogBuilder(context)
            .title(R.string.LarkCCM_Workspace_ConAccess_TransferFail_Title)
            .messageText(errorMsg)
            .addActionButtonRes(R.id.ud_dialog_btn_secondary, R.string.Doc_Facade_GotIt, ConfirmClickListener)
            .cancelOnTouchOutside(false)
            .build()
            .show()
    }

    @JvmStatic
    fun buildTransferConfirm(context: Context, userName: String, showPart: Boolean): Pair<String, String> {
        val title = context.getString(R.string.CreationMobile_ECM_Transfer_DocTitle)
        // The two strings use differently cased placeholder keys, "userName" and "username".
        val msg = if (showPart) {
            StringFormatter.format(
                context,
                R.string.LarkCCM_Perm_ChangeFolderOwner_WillChangeDocLocation_Description,
                "userName",
                userName
            )
        } else {
            StringFormatter.format(
                context,
                R.string.CreationMobile_ECM_Transfer_ConfirmDialog,
                "username",
                userName
            )
        }
        return title to msg
    }


    /**
     * Its onClick body is empty, so clicking does nothing beyond what the dialog itself does.
     */
    private object ConfirmClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    @JvmStatic
    fun hasFailCode(failMap: JSONObject?, code: Int, token: String): Boolean {
        val iterator = failMap?.keys() ?: return false
        while (iterator.hasNext()) {
            val key = iterator.next()
            // optInt yields 0 for non-numeric values, so such entries never match a nonzero code.
            val value = failMap.optInt(key)
            // For example, with fail_map {"t1":2002}, tag "t1" and code 2002, this returns true,
            // while tag "t2" returns false.
            if (value == code && TextUtils.equals(key, token)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun handleTransferError(userName: String, e: Throwable, context: Context) {
        if (ErrorCodeChecker.hasErrorCode(e, 10015) ||
            ErrorCodeChecker.hasErrorCode(e, 10022)) {
            Toast.showFailureText(
                context,
                UIHelper.mustacheFormat(
                    R.string.LarkCCM_Docs_BlockTransfer2Kp_Toast,
                    "user",
                    userName
                )
            )
        } else if (ErrorCodeChecker.hasErrorCode(e,
                2002)) {
            showTransferFailDialog(context)
        } else if (ErrorCodeChecker.hasErrorCode(e, 2005)) {
            val errorMsg = context.resources
                .getString(R.string.LarkCCM_Docs_CannotTransferOwner_Toast)
            showErrorDialog(context, errorMsg)
        } else if (ErrorCodeChecker.hasErrorCode(e, 2006)) {
            // Quantity 1 picks the plural form, and 15 is passed as its format argument.
            val errorMsg = context.resources
                .getQuantityString(R.plurals.LarkCCM_Docs_ContentUnderReview_Toast,
                    1,
                    15)
            showErrorDialog(context, errorMsg)
        } else {
            Toast.showFailureText(
                context,
                R.string.LarkCCM_Perm_UnableToChangeOwner_Toast
            )
        }
    }

    @JvmStatic
    fun handleFolderTransferError(e: Throwable, context: Context, userName: String, tag: String) {
        // Missing or invalid JSON in data is treated as an empty fail_map, so 2005 and 2006 are
        // still reported.
        try {
            // The loading toast is cancelled before any message appears.
            Toast.cancelLoading()
            if (e is NetService.ServerErrorException) {
                val dataStr = e.data
                val dataJson = try {
                    // The fail_map lookup is keyed by the tag parameter, which hasFailCode
                    // compares against each key.
                    JSONObject(dataStr).optJSONObject("fail_map")
                } catch (parseError: Exception) {
                    BearLogger.error(TAG, "handleFolderPermission parse error $parseError")
                    null
                }
                // The first three checks read per-token codes from fail_map, but 2005 and 2006 are
                // checked on the exception itself, as in handleTransferError.
                if (hasFailCode(dataJson, 10015, tag) ||
                    hasFailCode(dataJson, 10022, tag)) {
                    Toast.showFailureText(
                        context,
                        UIHelper.mustacheFormat(
                            R.string.LarkCCM_Docs_BlockTransfer2Kp_Toast,
                            "user",
                            userName
                        )
                    )
                } else if (hasFailCode(dataJson,
                        2002, tag)) {
                    showTransferFailDialog(context)
                } else if (ErrorCodeChecker.hasErrorCode(e, 2005)) {
                    val errorMsg = context.resources
                        .getString(R.string.LarkCCM_Docs_CannotTransferOwnerForSome_Toast)
                    showErrorDialog(context, errorMsg)
                } else if (ErrorCodeChecker.hasErrorCode(e, 2006)) {
                    val errorMsg = context.resources
                        .getQuantityString(R.plurals.LarkCCM_Docs_RetryTransferUnderReview_Toast, 1, 15)
                    showErrorDialog(context, errorMsg)
                }
            }
        } catch (error: Exception) {
            // Any exception raised while showing the feedback is logged and swallowed, so the
            // caller never sees it.
            BearLogger.error(TAG, "handleFolderPermission error $error")
        }
    }

    @JvmStatic
    fun buildOwnerTransferConfirm(context: Context, type: Int, userName: String,
                                  showPart: Boolean, isSpace: Boolean): Pair<String, String> {
        // This branch fills the who, bot and doc_type placeholders from one map, and the title
        // names the new owner through "who".
        return if (type == 28 || isSpace) {
            val map = HashMap<String, String>()
            map["who"] = userName
            // The bot name resource is chosen by InviteBotResolver from the same type.
            map["bot"] = context.getString(InviteBotResolver.getBotNameRes(type))
            map["doc_type"] = getDocTypeName(type, context)
            val title = StringFormatter.format(context, R.string.Doc_Share_ConfirmTransferOwner, "who", userName)
            val msg = StringFormatter.formatWithMap(context,
                R.string.Doc_Share_TransferDocOwnerExplain_AddVariable, map)

            title to msg
        } else {
            // Mirrors buildTransferConfirm but uses document strings, with the same pair of
            // differently cased placeholder keys.
            val title = context.getString(R.string.CreationMobile_ECM_Transfer_DocTitle)
            val msg = if (showPart) {
                StringFormatter.format(
                    context,
                    R.string.LarkCCM_Perm_ChangeDocOwner_WillChangeDocLocation_Description,
                    "userName",
                    userName
                )
            } else {
                StringFormatter.format(
                    context,
                    R.string.CreationMobile_ECM_Transfer_DocContent,
                    "username",
                    userName
                )
            }
            title to msg
        }
    }
}
