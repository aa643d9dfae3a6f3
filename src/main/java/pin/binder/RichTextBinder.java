/*
 * Binds pinned rich-text post messages into list rows. bindContent first wires tap handlers for
 * mentions, phone numbers, links and abbreviations on the content view. It then renders the body
 * one of two ways: as formatted text in a light text view when bilingualSetTime is set, or as a
 * RichText tree otherwise. Next, bindUrlPreview decides whether one link-preview card is shown and
 * whether the body and divider stay visible. Last come the footer, the font scaling and the text
 * color for cleaned messages. bindClickListeners adds body and card click handling on top of the
 * base class's wiring.
 */
package pin.binder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norriren.component.ui.avatar.AvatarFacade;
import com.norriren.component.ui.display.manager.zoom.LarkFont;
import com.norriren.component.universe_design.color.UDColorUtils;
import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageUrlPreview;
import com.ss.android.lark.chat.entity.message.content.PostContent;
import com.ss.android.lark.image.ImageLoader;
import com.ss.android.lark.image.entity.BaseImageSet;
import com.ss.android.lark.pin.PinModule;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.pin.impl.v3.binder.viewholder.RichTextViewHolder;
import com.ss.android.lark.utils.StringUtils2;
import com.ss.android.lark.widget.EllipsizedEmojiconTextView;
import com.ss.android.lark.widget.linked_emojicon.widget.LinkEmojiTextView;
import com.ss.android.lark.widget.richtext.RichText;
import com.ss.android.lark.widget.richtext.RichTextUtils;
import com.ss.android.lark.widget.span.AbbreviationInfo;
import com.ss.android.lark.widget.span.UrlInfo;

import app.feed.bucket.PinItem;
import app.font.scale.FontScaleManager;
import app.font.scale.ViewSizer;
import app.pin.chat.AttachmentTextHelper;
import app.pin.chat.LastUpdatedTextHelper;
import app.richtext.listeners.LinkInteractionListener;
import app.richtext.listeners.UrlClickListener;
import app.statistics4.DocsViewReporter;
import app.text.span2.MessageMenuConfig;
import app.view2.ClickDuplicateGuard;
import app.display.ColorUtils2;

import java.util.List;

public class RichTextBinder extends BaseMessageBinder<RichTextViewHolder> {

    public RichTextBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public RichTextViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return RichTextViewHolder.Factory.create(layoutInflater, viewGroup);
    }

    @Override
    public void bindContent(RichTextViewHolder holder, int position, PinItem item) {
        super.bindContent(holder, position, item);
        // The cast requires every item handled here to carry PostContent; any other content type
        // throws ClassCastException.
        final PostContent content = (PostContent) item.getMessage().getContent();
        holder.contentView.setNeedShowAtDot(false);
        holder.contentView.setAtStringClickListener(new LinkEmojiTextView.AtClickCallback() {
            // Each callback instance keeps its own guard, and a tap the guard reports as a
            // duplicate is dropped, so one burst of taps opens the profile once.
            private final ClickDuplicateGuard guard = new ClickDuplicateGuard();

            @Override
            public void onAtClick(View v, String content, String tenantId) {
                if (guard.isDuplicateClick()) {
                    return;
                }
                // Opens the mentioned user's profile, passing the chat id of the pinned message
                // along with the tenantId reported for the mention.
                PinModule.getInstance().pinListNavigator.openAtUserProfile(context, tenantId, item.getMessage().getChatId());
            }

            @Override
            public boolean onAtLongClick(View v, String content, String tenantId) {
                // Returning false reports the long press on a mention as not consumed.
                return false;
            }
        });

        holder.contentView.setMentionStringClickListener(new LinkInteractionListener() {
            @Override
            public boolean onLinkLongClick(View v, String content, String customText, boolean isHighlight) {
                return false;
            }

            @Override
            public void onLinkClick(View v, String anchor, String url, boolean isHighlight, String letter) {
                // Only the letter argument is used here; anchor, url and isHighlight are ignored,
                // and 0 is passed as the last argument.
                PinModule.getInstance().pinActionHandler.openUserProfile(context, letter, 0);
            }
        });

        holder.contentView.setPhoneStringClickListener(new LinkEmojiTextView.LinkTapCallback() {
            @Override
            public void onTap(View v, String content) {
                PinModule.getInstance().pinSyncTrigger.callPhone(context, content);
            }

            @Override
            public void onLongTap(View v, String content) {

            }
        });

        holder.contentView.setUrlSpanClickListener(new UrlClickListener() {
            @Override
            public boolean onUrlLongClick(View v, UrlInfo span) {
                return false;
            }

            @Override
            public void onUrlClick(View v, UrlInfo span) {
                // A link tap does three things in order: it opens the link or its preview with the
                // message as context, marks the link as clicked for this chat, and reports the
                // post's preview hang points when the content is non-null.
                PinModule.getInstance().pinActionHandler.openUrlPreview(context,
                        span.href, span.urlPreviewId, item.getMessage());
                PinModule.getInstance().pinChatService.markLinkClicked(item.getMessage().getChatId(),
                        span.href);
                if (content != null) {
                    PinModule.getInstance().pinListNavigator.reportPreviewHangPoints(
                            span.href, content.getPreviewHangPoints());
                }
            }
        });
        holder.contentView.setAbbreviationClickListener(new LinkEmojiTextView.AbbreviationClickCallback() {
            @Override
            public void onAbbreviationClick(View v, AbbreviationInfo info, float x, float y) {
                // The view and tap coordinates are passed through unchanged.
                PinModule.getInstance().pinListNavigator.showAbbreviationPopup(v, info, x, y);
            }
        });
        //允许超长款代码展示点击弹窗放大view
        holder.contentView.setShowCodeBlockV2(!item.isCompact());
        // Table and column detail views stay off in pinned rows, whether or not the item is
        // compact.
        holder.contentView.setShowTableDetail(false);
        holder.contentView.setShowColumnsDetail(false);
        // The filtered title is shared by both render paths; in the formatted-text path an empty
        // title hides the title view.
        String title = content.getTitleWithFilter(context);
        EllipsizedEmojiconTextView titleView = holder.contentView.getTitleView();
        // Both paths append attachment preview content only for compact items. The formatted path
        // shows the light text view and hides the rich-text view, while the other path shows the
        // rich-text view and passes the title through setContent.
        if (bilingualSetTime) {
            MessageMenuConfig messageMenuConfig = buildMenuConfig(item, content);
            CharSequence contentValue = PinModule.getInstance().pinListNavigator.formatContent(context, item.getMessage(), messageMenuConfig);
            if (item.isCompact()) {
                contentValue = AttachmentTextHelper.appendPreviewText(contentValue, item.getMessage());
            }
            holder.contentView.getLightTextView().setContentText(contentValue);
            holder.contentView.getLightTextView().setVisibility(View.VISIBLE);
            holder.contentView.getRichTextView().setVisibility(View.GONE);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                // Emoji codes in the title are not translated in this path.
                titleView.setTranslateEmojiCode(false);
                titleView.setText(title);
            }
        } else {
            holder.contentView.getRichTextView().setVisibility(View.VISIBLE);
            // The rich-text style depends on whether the current user sent the message.
            PinModule.getInstance().pinListNavigator.setRichTextStyle(holder.contentView.getRichTextView(),
                    item.getMessage().isFromMe());
            RichText richText = content.getRichText();
            // Last-updated decoration is applied first, so in compact rows the attachment preview
            // element is added after it.
            richText = LastUpdatedTextHelper.decorateText(richText, item.getMessage(), context);
            if (item.isCompact()) {
                richText = AttachmentTextHelper.appendPreviewElement(richText, item.getMessage());
            }
            holder.contentView.setContent(title, richText, false);
            holder.contentView.getRichTextView().setVisibility(View.VISIBLE);
        }
        // Passing false means preview-card taps from this row are reported to DocsViewReporter
        // with false.
        bindUrlPreview(holder, item, false);
        // This runs after bindUrlPreview, so in compact rows it overrides the divider visibility
        // that method set and gives the card a rounded white background.
        if (item.isCompact()) {
            holder.mUrlPreviewLayout.setBackgroundResource(R.drawable.item_bg_corner4_white);
            holder.mDivider.setVisibility(View.GONE);
        }

        bindFooter(holder, item);
        // Besides the preview card views, this also sets the title size and the emoji sizes on the
        // content view.
        styleUrlPreview(holder);

        // 已封存内容在text上设置caption颜色 和未封存内容颜色区分
        if (item.getMessage().isCleaned()) {
            holder.contentView.setTextColor(UDColorUtils.getColor(context, R.color.text_caption));
        } else {
            holder.contentView.setTextColor(UDColorUtils.getColor(context, R.color.text_title));
        }
    }

    /**
     * True only for POST messages whose preview list has exactly one entry that is not deleted and
     * has a non-empty title. For example, one preview titled "Docs" gives true, while two previews
     * give false, so no card is shown.
     */
    private boolean hasUrlPreview(Message message) {
        if (message.getType() == Message.Type.POST) {
            PostContent postContent = (PostContent) message.getContent();
            return !CollectionUtils.isEmpty(postContent.getUrlPreviewList())
                && postContent.getUrlPreviewList().size() == 1
                && !postContent.getUrlPreviewList().get(0).isDeleted()
                && !TextUtils.isEmpty(postContent.getUrlPreviewList().get(0).getTitle());
        }
        return false;
    }

    @Override
    protected void bindClickListeners(RichTextViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);
        // A tap on the body goes to the adapter listener when one is set; with a null listener,
        // body taps do nothing.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(v, item);
                }
            }
        });
        // The body and the preview card each get their own listener from createLongClickListener
        // for the same item.
        holder.contentView.setOnLongClickListener(createLongClickListener(item));
        holder.mUrlPreviewLayout.setOnLongClickListener(createLongClickListener(item));
    }

    protected void bindUrlPreview(RichTextViewHolder holder, final PinItem item, boolean reportFlag) {
        // Deleted messages never show a preview card. Body and divider are shown before returning.
        if ((item.getMessage().getStatus() == Message.Status.DELETED)) {
            holder.mUrlPreviewLayout.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.mDivider.setVisibility(View.VISIBLE);
            return;
        }
        // These defaults describe a row with no preview card: the body and divider are visible and
        // the card is hidden.
        boolean richTextShow = true;
        boolean showUrlPreview = false;
        boolean showDivider = true;
        // placeHolder stays -1 and iconUrl stays null unless the preview icon has at least one
        // origin URL.
        int placeHolder = -1;
        String iconUrl = null;
        final PostContent content = (PostContent) item.getMessage().getContent();
        List<MessageUrlPreview> urlPreviewList = content.getUrlPreviewList();
        String clickUrl = null;
        if (hasUrlPreview(item.getMessage())) {
            final MessageUrlPreview urlPreview = urlPreviewList.get(0);
            if (urlPreview != null && !urlPreview.isDeleted()) {
                showUrlPreview = true;
                BaseImageSet icon = urlPreview.getIcon();
                if (icon != null && CollectionUtils.isNotEmpty(icon.getOrigin().getUrls())) {
                    // Only the first origin URL of the icon is loaded, with the generic preview
                    // icon as the error image.
                    iconUrl = icon.getOrigin().getUrls().get(0);
                    placeHolder = R.drawable.url_preview_icon;
                }
                String title = urlPreview.getTitle();
                String desc = urlPreview.getDescription();
                clickUrl = urlPreview.getUrl();
                holder.mUrlTitleTV.setText(title);
                holder.mUrlTitleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                holder.mUrlDescTV.setText(desc);
                holder.mUrlDescTV.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            }
        }
        if (showUrlPreview) {
            // The URL compared against the body is taken from the first preview entry when
            // present, and falls back to clickUrl otherwise.
            String url = CollectionUtils.isNotEmpty(urlPreviewList) && urlPreviewList.get(0) != null ? urlPreviewList.get(0).getUrl() : clickUrl;
            // 正文仅为预览链接时隐藏正文
            if (StringUtils2.isEqual(url, RichTextUtils.toPlainText(content.getRichText()).trim())) {
                // With no title, the whole content view and the divider are hidden. With a title,
                // only the two body text views are hidden, so the title stays above the card with
                // the divider shown.
                if (TextUtils.isEmpty(content.getTitle())) {
                    richTextShow = false;
                    showDivider = false;
                } else {
                    holder.contentView.getRichTextView().setVisibility(View.GONE);
                    holder.contentView.getLightTextView().setVisibility(View.GONE);
                    showDivider = true;
                }
            } else {
                richTextShow = true;
            }
            // Whenever a card is shown, the content view gets 8dp of bottom padding, converted to
            // pixels and truncated to int.
            holder.contentView.setPaddingRelative(0, 0, 0, (int) ColorUtils2.dpToPx(context, 8.0F));
            if (item.isCompact()) {
                holder.contentView.getRichTextView().setMaxLines(1);
                holder.contentView.getLightTextView().setMaxLines(1);
                // Compact rows cap the body at one line and give the card negative 8dp start and
                // end padding, plus negative 8dp top padding when the body is hidden.
                holder.mUrlPreviewLayout.setPaddingRelative((int) -ColorUtils2.dpToPx(context, 8.0F), richTextShow ? 0 :
                        (int) -ColorUtils2.dpToPx(context, 8.0F), (int) -ColorUtils2.dpToPx(context, 8.0F), 0);
            }
        }
        // Visibility is applied here from the three flags, so the deleted-message branch above is
        // the only path that returns without reaching this point.
        holder.mUrlPreviewLayout.setVisibility(showUrlPreview ? View.VISIBLE : View.GONE);
        holder.contentView.setVisibility(richTextShow ? View.VISIBLE : View.GONE);
        holder.mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (showUrlPreview) {
            // Loading is skipped only when the context is an Activity that is finishing;
            // non-Activity contexts always load the icon.
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                if (AvatarFacade.isEncryptEnabled()) {
                    if (showUrlPreview) {
                        ImageLoader.with(context).load(iconUrl).error(placeHolder).into(holder.mUrlIconIV);
                    }
                } else
                    ImageLoader.with(context).load(iconUrl).error(placeHolder).into(holder.mUrlIconIV);
            }
            // clickUrl is copied to a final local so the anonymous listener can capture it.
            final String finalClickUrl = clickUrl;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a card with an empty URL does nothing. Otherwise the soft keyboard
                    // is hidden before the URL opens, and the view is then reported with
                    // reportFlag.
                    if (!TextUtils.isEmpty(finalClickUrl)) {
                        PinModule.getInstance().pinActionHandler.hideSoftInput();
                        PinModule.getInstance().pinActionHandler.openUrl(context, finalClickUrl);
                        DocsViewReporter.Companion.report(reportFlag, 1);
                    }
                }
            };
            holder.mUrlPreviewLayout.setOnClickListener(clickListener);
        }
    }

    private void styleUrlPreview(RichTextViewHolder holder) {
        // Sizes go through FontScaleManager so they follow the font scale, and emoji in both the
        // title and the body scale from a base of 20.
        holder.contentView.setTitleSize(FontScaleManager.scaleFont(context, LarkFont.TITLE2));
        holder.contentView.setTitleEmojiSize(FontScaleManager.scaleSize(context, 20));
        holder.contentView.setContentEmojiSize(FontScaleManager.scaleSize(context, 20));

        // ViewSizer makes the preview icon a 24-unit square and sizes the card title and
        // description from the headline and body fonts.
        ViewSizer.setSquareSize(holder.mUrlIconIV, 24);
        ViewSizer.setTextSizeByFont(holder.mUrlTitleTV, LarkFont.HEADLINE);
        ViewSizer.setTextSizeByFont(holder.mUrlDescTV, LarkFont.BODY1);
    }
}
