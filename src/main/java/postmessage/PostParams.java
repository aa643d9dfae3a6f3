/*
 * Carries the settings for a rich-text post message and turns them into a Message. Callers get a
 * Builder from builder(), set the title, rich text, flags and attachments, then call build().
 * build() stamps the POST type on the inherited builder state before the constructor copies the
 * fields across. buildMessage later creates a base message for a chat and root id, marks it as
 * POST, and wraps the copied fields in a PostContent.
 */
package postmessage;

import com.bytedance.lark.pb.basic.v1.File;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageParams;
import com.ss.android.lark.chat.entity.message.content.PostContent;
import com.ss.android.lark.widget.richtext.RichText;
import postmessage.PostParams.Builder;

import java.util.Collections;
import java.util.List;

public class PostParams extends MessageParams<PostParams, Builder> {
    public final List<File> attachments;
    public final boolean groupAnnouncement;
    public final boolean notified;
    public final RichText richText;
    public final String title;

    public static Builder builder() {
        return new Builder();
    }

    protected PostParams(Builder builder) {
        super(builder);
        this.title = builder.title;
        this.richText = builder.richText;
        this.notified = builder.notified;
        this.groupAnnouncement = builder.groupAnnouncement;
        // The list reference is shared with the builder rather than copied, and it is never null
        // because the builder defaults and guards it.
        this.attachments = builder.attachments;
    }

    @Override // com.ss.android.lark.chat.entity.message.MessageParams
    public Message buildMessage(String chatId, String rootId) {
        // The base message comes from the inherited helper, and the POST type is set on it again
        // here so the content type and message type agree.
        Message message = createMessage(chatId, rootId);
        message.setType(Message.Type.POST);
        PostContent postContent = new PostContent();
        postContent.setRichText(this.richText);
        postContent.setGroupAnnouncement(this.groupAnnouncement);
        postContent.setTitle(this.title);
        postContent.setNotified(this.notified);
        postContent.setAttachments(this.attachments);
        message.setMessageContent(postContent);
        return message;
    }

    public static final class Builder extends MessageParams.Builder<PostParams, Builder> {
        /**
         * Starts as an empty list, so a post built without calling setAttachments still carries a
         * non-null attachment list.
         */
        private List<File> attachments = Collections.emptyList();
        private boolean groupAnnouncement;
        private boolean notified;
        private RichText richText;
        private String title;

        @Override
        public PostParams build() {
            // Sets the builder's type to POST before constructing, so any type set earlier on this
            // builder is overwritten.
            return new PostParams(setType(Message.Type.POST));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRichText(RichText richText) {
            this.richText = richText;
            return this;
        }

        public Builder setNotified(boolean notified) {
            this.notified = notified;
            return this;
        }

        public Builder setGroupAnnouncement(boolean groupAnnouncement) {
            this.groupAnnouncement = groupAnnouncement;
            return this;
        }

        public Builder setAttachments(List<File> list) {
            // A null argument becomes an empty list. For example, setAttachments(null) leads
            // buildMessage to hand PostContent an empty list instead of null.
            if (list == null) {
                list = Collections.emptyList();
            }
            this.attachments = list;
            return this;
        }
    }
}
