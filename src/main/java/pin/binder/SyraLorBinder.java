/*
 * Binds a merged-forward message. The pin list navigator turns the content into a pair: its key
 * becomes the title and its label becomes the body text. Pin info is then bound and scaled fonts,
 * emoji size and the bar's size and margins are applied. Taps on the root view go to the adapter
 * listener, and long presses use the shared long-click listener.
 */
package pin.binder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.caltazo.viewholder.SyraLorViewHolder;
import app.font.scale.FontScaleManager;
import app.font.scale.ViewSizer;
import model3.PairEntity;

import com.norriren.component.ui.display.manager.zoom.LarkFont;
import com.ss.android.lark.chat.entity.message.content.SyraLorContent;
import com.ss.android.lark.pin.PinModule;

import org.jetbrains.annotations.NotNull;

import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

/**
 * breif :合并转发消息
 */
public class SyraLorBinder extends BaseMessageBinder<SyraLorViewHolder> {

    public SyraLorBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    private void bindSyraLor(SyraLorViewHolder holder, PinItem item) {
        // The cast assumes the message content is SyraLorContent.
        SyraLorContent content = (SyraLorContent) item.getMessage().getContent();
        // The message id is written into the content before generateSyraLorInfo is called, so the
        // navigator receives content that carries its message id.
        content.setMessageId(item.getMessage().getId());
        PairEntity generateSyraLorMap = PinModule.getInstance().pinListNavigator.generateSyraLorInfo(content);
        // The pair's key is the title, and its label is the body text shown in the content view.
        String title = generateSyraLorMap.key;
        CharSequence textContent = generateSyraLorMap.label;
        holder.title.setText(title);
        // Emoji-code translation is switched off before the text is set.
        holder.content.setTranslateEmojiCode(false);
        holder.content.setText(textContent);
        // Pin info is bound before the text styles are applied.
        bindPinInfo(holder, item);
        applyTextStyles(holder);
    }

    @Override
    public void bind(@NonNull SyraLorViewHolder holder, int position, @NonNull PinItem item) {
        super.bind(holder, position, item);
        bindSyraLor(holder, item);
    }

    @NotNull
    @Override
    public SyraLorViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return SyraLorViewHolder.SyraLorViewHolderFactory.create(inflater, parent);
    }

    @Override
    protected void bindClickListeners(SyraLorViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);

        View.OnClickListener clickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemViewClick(v, item);
            }
        };

        // One long-click listener is created per bind and set on the root view.
        View.OnLongClickListener longClickListener = createLongClickListener(item);

        holder.rootView.setOnClickListener(clickedListener);
        holder.rootView.setOnLongClickListener(longClickListener);
    }

    private void applyTextStyles(SyraLorViewHolder holder) {
        ViewSizer.applyFont(holder.title, LarkFont.HEADLINE);
        // The emoji size is 16 scaled by the font scale, and the text size is BODY1's scaled size
        // in pixels.
        holder.content.setEmojiconSize(FontScaleManager.getScaledSize(context, 16));
        holder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontScaleManager.getTextSize(context, LarkFont.BODY1));
        //调整label的宽度和上下边距
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) holder.label.getLayoutParams();
        int margin_top = FontScaleManager.getScaledSize(context, 4);
        int margin_bottom = FontScaleManager.getScaledSize(context, 3);
        int barHeight = FontScaleManager.getScaledSize(context, 2);
        // The label's width is set to the scaled 2-unit bar size, so it stays a thin bar, with
        // scaled margins of 4 above and 3 below.
        params.width = barHeight;
        params.setMargins(0, margin_top, 0, margin_bottom);
        holder.label.setLayoutParams(params);

    }
}
