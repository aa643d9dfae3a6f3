/*
 * Fills one mail search result card with the subject, time, sender, body text, explanation tags
 * and an attachment icon. bind first clears and hides the four text fields. It then fills each one
 * through bindText, which hides a field whose text is null or empty and highlights matched tags in
 * the primary color. Tags are drawn separately by bindTags onto one TextView, and the attachment
 * icon follows hasAttachment.
 */
package search.holder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lark.pb.search.v2.ExplanationTag
import com.norriren.component.ui.tag.LarkNameTag
import com.norriren.component.ui.tag.TextTag
import com.norriren.component.universe_design.tag.UDTagsDrawable
import com.norriren.framework.utils.CollectionUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.info.SearchEmailInfo
import com.ss.android.lark.search.dto.info.TagContent
import com.ss.android.lark.search.ui.result.view.TagSpanHelper
import com.ss.android.lark.search.utils.HistoryCache
import com.ss.android.lark.search.utils.UiUtil
import com.ss.android.lark.utils.UIHelper

/**
 * 邮件结果
 */
class EmailViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
    // 邮件主题
    private val title: TextView = root.findViewById(R.id.email_title)
    // 是否有附件
    private val fileIcon: AppCompatImageView = root.findViewById(R.id.email_file_icon)
    // 邮件时间
    private val time: TextView = root.findViewById(R.id.email_time)
    // 邮件标签
    private val tag: TextView = root.findViewById(R.id.email_tag)
    // 发件人
    private val subTitle: TextView = root.findViewById(R.id.email_sub_title)
    // 邮件文本
    private val extraDesc: TextView = root.findViewById(R.id.email_desc)


    /**
     * 清理内容
     */
    private fun clearText(textView: TextView) {
        textView.text = ""
        textView.visibility = View.GONE
    }

    /**
     * 清理全部内容
     */
    private fun clearTexts() {
        // Resets only the four text fields; tag and fileIcon are not cleared here, but every bind
        // sets their visibility.
        clearText(title)
        clearText(time)
        clearText(subTitle)
        clearText(extraDesc)
    }

    /**
     * 绑定文字内容
     */
    private fun bindText(text: String?, tagList: List<TagContent>?, tv: TextView) {
        if (text.isNullOrEmpty()) {
            clearText(tv)
        } else {
            //有标签时高亮显示
            if (CollectionUtils.isEmpty(tagList)) {
                tv.text = text
            } else {
                val spannableString = SpannableStringBuilder(text)
                TagSpanHelper.applyTagSpans(spannableString, tv, tagList, UIUtils.getColor(itemView.context, R.color.primary_pri_500))
            }
            tv.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定邮件标签
     */
    fun bindTags(item: SearchEmailInfo) {
        val tagList: List<ExplanationTag>? = item.explanationTags
        // Null or empty explanationTags only hide the tag view; its previous text stays in place
        // while it is hidden.
        if (!tagList.isNullOrEmpty()) {
            //创建tag对象
            val tagBuilder = LarkNameTag.ContactTagBuilder(itemView.context)
            for (tagInfo in tagList) {
                val builder = TextTag.Builder()
                // Each tag's colors come from its tag_type through UiUtil.toTagColorSet, and every
                // tag gets the same order value of 100.
                val colorSet: UDTagsDrawable.TagColorSet = UiUtil.toTagColorSet(tagInfo.tag_type)
                builder.setOrder(100)
                builder.setText(tagInfo.text)
                builder.setTextColorRes(colorSet.textColorRes)
                builder.setBgColorRes(colorSet.backgroundColorRes)
                tagBuilder.addTag(builder.build())
            }
            tagBuilder.build().applyToTextView(tag)
            tag.visibility = View.VISIBLE
        } else {
            tag.visibility = View.GONE
        }
    }

    /**
     * ViewHolder正式绑定，把数据写进view
     */
    fun bind(item: SearchEmailInfo) {
        clearTexts()
        //标题
        bindText(item.title, item.titleTagList, title)
        //时间
        bindText(HistoryCache.formatTime(itemView.context, item.emailExtraResult.createTimeStamp, true),
            null, time)
        //发件人
        val emailSender = item.subTitle
        // A null or empty sender is replaced with Mail_ThreadList_TitleEmpty, so the sender row is
        // filled even when the mail has none.
        bindText(if (emailSender.isNullOrEmpty()) UIHelper.getString(R.string.Mail_ThreadList_TitleEmpty) else emailSender,
            item.subTitleTagList, subTitle)
        //邮件内容
        bindText(item.extraTitle, item.extraTitleTagList, extraDesc)
        //邮件标签
        bindTags(item)

        // Set on every bind, so a recycled holder never keeps a previous mail's attachment icon.
        fileIcon.visibility = if (item.emailExtraResult.hasAttachment) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
