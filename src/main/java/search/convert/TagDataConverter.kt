/*
 * Builds server tag data from Rust tag data, creating one server tag item per source item with its
 * text wrapped as a localized value.
 */
package search.convert

import com.bytedance.lark.pb.search.v2.TagData
import com.ss.android.lark.pb.entities.I18nVal
import com.ss.android.lark.pb.entities.RequestTagTypeEnum
import com.ss.android.lark.pb.entities.ResponseTagTypeEnum
import com.ss.android.lark.pb.entities.TagData as ServerTagData

class TagDataConverter {

    /**
     * In every item, req_tag_type is always UNKNOWN_TAG_TYPE and priority is always the server
     * default. resp_tag_type is looked up by numeric value, and a null source type leaves it null.
     */
    fun convert(data: TagData) = ServerTagData.TagDataBuilder()
            .tag_data_items(data.tag_data_items?.map { item ->
                ServerTagData.TagDataItem.TagDataItemBuilder()
                        .text_val(item.text_val?.let {
                            // The plain text becomes the default value, with an empty map of
                            // translations; a null text leaves text_val null.
                            I18nVal.Builder()
                                    .default_val(it)
                                    .i18n_vals(emptyMap())
                                    .build()
                        })
                        .tag_id(item.tag_id)
                        .req_tag_type(RequestTagTypeEnum.UNKNOWN_TAG_TYPE)
                        .resp_tag_type(item.resp_tag_type?.value?.let(ResponseTagTypeEnum::fromValue))
                        .priority(ServerTagData.TagDataItem.DEFAULT_PRIORITY)
                        .build()
            }?.let {
                // A null item list stays null; otherwise the built items are copied into a new
                // ArrayList.
                ArrayList(it)
            })
            .build()
}
