/*
 * Opens a photo preview from an app link. handleLink checks the context and link, then reads the
 * query parameters from the URL. It turns the JSON array in "files" into photo items through
 * parsePhotoItem, which picks a load model from each object's "type". It then starts the preview
 * with the other parameters as feature flags. A parse error is logged and ends the loop, but the
 * items already parsed are still shown.
 */
package photopicker.applink

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.routing.AppLinkHandler
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.image.entity.AvatarImage
import com.ss.android.lark.image.entity.DocImage
import com.ss.android.lark.log.Log
import com.ss.android.lark.widget.photo.preview.PhotoPreviewNew
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PhotoPreviewAppLinkHandler : AppLinkHandler() {
    /**
     * Every link is accepted here; handleLink is what returns false for input it cannot use.
     */
    override fun canHandle(context: Context?, appLink: AppLink?): Boolean {
        return true
    }

    override fun handleLink(
        context: Context?,
        appLink: AppLink?
    ): Boolean {
        if (context == null) return false
        // Only an Activity gets past this check, and it is the context later passed to start.
        if (context !is Activity) return false
        if (appLink == null) return false
        if (appLink.url.isNullOrEmpty()) return false

        val url = appLink.url
        val uri = Uri.parse(url)

        // The link is handled only when a files parameter is present. The other parameters have
        // defaults: position is 0 and each flag is false. A position that is not an integer, such
        // as "abc", also becomes 0.
        val files = uri.getQueryParameter("files") ?: return false
        val position = uri.getQueryParameter("position")?.toIntOrNull() ?: 0
        val hasOcr = uri.getBooleanQueryParameter("ocr", false)
        val hasSave = uri.getBooleanQueryParameter("save", false)
        val hasQrCode = uri.getBooleanQueryParameter("qrcode", false)
        val hasEdit = uri.getBooleanQueryParameter("edit", false)
        val hasTranslate = uri.getBooleanQueryParameter("translate", false)

        val desc = "handle url $url, files = $files, position = $position"
        Log.i(TAG, desc)

        // Items are added in JSON order and objects of an unknown type are skipped. Position
        // therefore indexes the kept items, not the raw array.
        val list: MutableList<PhotoItem> = mutableListOf()
        try {
            val jsonArray = JSONArray(files)
            val jsonLength: Int = jsonArray.length()
            for (i in 0 until jsonLength) {
                val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                val item: PhotoItem? = parsePhotoItem(jsonObject)
                if (item != null) {
                    list.add(item)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Parse JSON failed for $files")
        }

        // If the list is empty, nothing opens, but the method still returns true.
        if (list.isNotEmpty()) {
            // Only the first 20 items are passed, while position is passed unchanged.
            PhotoPreviewNew.create(
                ArrayList(list.take(20)),
                position,
                null
            )
                .enableOcr(hasOcr)
                .enableSave(hasSave)
                .enableQrCode(hasQrCode)
                .enableEdit(hasSave && hasEdit)
                .enableTranslate(hasTranslate)
                .start(context)
        }
        return true
    }

    override fun isEnabled(): Boolean = true

    companion object {
        private const val TAG = "PhotoPickerAppLinkHandler"

        // 构造PhotoItem
        @Throws(JSONException::class)
        private fun parsePhotoItem(jsonObject: JSONObject): PhotoItem? {

            // A missing "type" or "value" key makes getString throw JSONException, which
            // propagates to the catch in handleLink.
            when (jsonObject.getString("type")) {
                "url" -> {
                    // download model
                    return PhotoItem().apply {
                        setType(2)
                        setImageKey(jsonObject.getString("value"))
                        // For "url", the load model is the value string itself.
                        setLoadModel(getImageKey())
                    }
                }

                "token" -> {
                    // file token model
                    return PhotoItem().apply {
                        setType(7)
                        setImageKey(jsonObject.getString("value"))
                        setLoadModel(DocImage(getImageKey()))
                    }
                }

                "key_id" -> {
                    // avatar model
                    return PhotoItem().apply {
                        setType(4)
                        // The expected form is "key=abc&id=42", which gives image key "abc" and
                        // entity id "42". removePrefix leaves a part unchanged if its prefix is
                        // absent, and with no '&' the read of value[1] throws.
                        val value = jsonObject.getString("value").split('&')
                        val keyInfo: String = value[0]
                        val idInfo: String = value[1]
                        setImageKey(keyInfo.removePrefix("key="))
                        setEntityId(idInfo.removePrefix("id="))
                        // The avatar is requested at 640 by 640.
                        setLoadModel(
                            AvatarImage.Builder.obtain(
                                getImageKey(),  // 头像图片的key
                                getEntityId(),  // 头像图片对应的ID
                                640,
                                640
                            )
                                .build()
                        )
                    }
                }

                else -> return null
            }
        }
    }
}
