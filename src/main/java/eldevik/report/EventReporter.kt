package eldevik.report

import app.docs2.DocType2
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * The wiki pickers' report events (copy, move, shortcut): each goes to [Statistics] under its
 * event name, with its fields as params (a null field is left out).
 */
object EventReporter {
    /** One picker event: what was clicked, on which object, where it went, from which module to which. */
    open class EventData(
        val click: String?,
        val event: String,
        val target: String?,
        val containerId: String?,
        val spaceId: String?,
        val fileId: String?,
        val fileType: String?,
        val targetToken: String?,
        val targetFileId: String?,
        val openFrom: String?,
        val targetLocation: String?,
        val targetFolderType: String?,
        val module: String?,
        val targetModule: String?,
    ) {
        fun toParams(): JSONObject = JSONObject()
            .putOpt("click", click)
            .putOpt("target", target)
            .putOpt("container_id", containerId)
            .putOpt("space_id", spaceId)
            .putOpt("file_id", fileId)
            .putOpt("file_type", fileType)
            .putOpt("target_token", targetToken)
            .putOpt("target_file_id", targetFileId)
            .putOpt("open_from", openFrom)
            .putOpt("target_location", targetLocation)
            .putOpt("target_folder_type", targetFolderType)
            .putOpt("module", module)
            .putOpt("target_module", targetModule)
    }

    class CopyEventParams(
        click: String?, event: String, target: String?, containerId: String?, spaceId: String?, fileId: String?,
        fileType: String?, targetToken: String?, targetFileId: String?, openFrom: String?, targetLocation: String?,
        targetFolderType: String?, module: String?, targetModule: String?,
    ) : EventData(click, event, target, containerId, spaceId, fileId, fileType, targetToken, targetFileId, openFrom,
        targetLocation, targetFolderType, module, targetModule)

    class ReportEvent(
        click: String?, event: String, target: String?, containerId: String?, fileId: String?, spaceId: String?,
        fileType: String?, targetToken: String?, targetType: Int, openFrom: String?, targetLocation: String?,
        targetFolderType: String?, module: String?, targetModule: String?,
    ) : EventData(click, event, target, containerId, spaceId, fileId, fileType, targetToken, targetType.toString(), openFrom,
        targetLocation, targetFolderType, module, targetModule)

    class MoveEvent(
        click: String?, event: String, target: String?, containerId: String?, spaceId: String?, fileId: String?,
        fileType: DocType2?, targetToken: String?, targetFileId: String?, openFrom: String?, targetLocation: String?,
        targetFolderType: String?, module: String?, targetModule: String?,
    ) : EventData(click, event, target, containerId, spaceId, fileId, fileType?.let { DocType2.toReportName(it.value) },
        targetToken, targetFileId, openFrom, targetLocation, targetFolderType, module, targetModule)

    @JvmStatic
    fun report(data: EventData) = Statistics.sendEvent(data.event, data.toParams())

    @JvmStatic
    fun send(data: EventData) = report(data)

    /** The move confirmation shown in the space [spaceId]. */
    @JvmStatic
    fun reportMoveDialogShow(spaceId: String?) =
        Statistics.sendEvent("ccm_wiki_move_dialog_view", JSONObject().putOpt("space_id", spaceId))

    /** A tap ([click]: confirm or cancel) on the move confirmation in the space [spaceId]. */
    @JvmStatic
    fun reportMoveDialogClick(click: String, target: String, spaceId: String?) =
        Statistics.sendEvent(
            "ccm_wiki_move_dialog_click",
            JSONObject().put("click", click).put("target", target).putOpt("space_id", spaceId)
        )

    /** A shortcut to a wiki object was created in a space folder. */
    @JvmStatic
    fun reportShortcutCreate(wikiToken: String?, spaceId: String?, shortcutToken: String?, fileType: String?) =
        Statistics.sendEvent(
            "ccm_wiki_create_shortcut",
            JSONObject().putOpt("file_id", wikiToken).putOpt("space_id", spaceId)
                .putOpt("shortcut_id", shortcutToken).putOpt("file_type", fileType)
        )
}
