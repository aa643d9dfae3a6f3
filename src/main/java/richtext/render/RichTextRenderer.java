/*
 * Walks a RichText tree with a visitor and collects data from selected elements into one
 * ContentList, which is then handed to a StartListener. render passes the text and the visitor to
 * RichTextWalker. The visitor's onStart and onFinish callbacks forward to the listener, with
 * onFinish delivering the list through accept. In between, button, text, progress-select-option
 * and select callbacks fill the shared list.
 */
package richtext.render;

import app.screenshare.model.ContentInfo2;
import app.screenshare.model.ContentList;
import callbacks3.StartListener;

import com.ss.android.lark.widget.richtext.RichText;
import com.ss.android.lark.widget.richtext.RichTextElement;
import com.ss.android.lark.widget.richtext.RichTextVisitor;
import com.ss.android.lark.widget.richtext.RichTextWalker;

import java.util.Map;

public class RichTextRenderer {
    private RichText richText;
    private StartListener listener;
    
    public RichTextRenderer(RichText richText, StartListener listener) {
        this.richText = richText;
        this.listener = listener;
    }
    
    /**
     * Created once per renderer and never cleared, so a second render call appends to this same
     * list and delivers it again.
     */
    private ContentList resultBuilder = new ContentList();
    
    private RichTextVisitor visitor = new RichTextVisitorAdapter() {
        @Override
        public void onFinish(RichText richText) {
            // The listener is optional; when it is null the result is built but not delivered.
            if (listener != null) {
                listener.accept(resultBuilder);
            }
        }
        
        @Override
        public void onStart(RichText richText) {
            if (listener != null) {
                listener.onStart();
            }
        }
        
        @Override
        public void onButton(RichTextElement.ButtonProperty buttonProperty) {
            // Every button overwrites the label, so when there are several buttons the last one
            // walked wins.
            resultBuilder.setLabel(buttonProperty.getActionId());
        }
        
        @Override
        public void onText(RichTextElement.TextProperty property, Map<String, String> elementStyles) {
            // Text contents accumulate in the order the walker visits them.
            resultBuilder.addName(property.getContent());
        }
        
        @Override
        public void onProgressSelectOption(RichTextElement.ProgressSelectOptionProperty property) {
            // Each option's values are copied field by field into a new ContentInfo2 appended to
            // the list.
            ContentInfo2 contentInfo2 = new ContentInfo2();
            contentInfo2.setTitle(property.getActionId());
            contentInfo2.setSubtitle(property.getActionParamName());
            contentInfo2.setSource(property.getActionParamValue());
            contentInfo2.setEnabled(property.isDisable());
            contentInfo2.setVisible(property.isSelected());
            contentInfo2.setKey(property.getOptionCase());
            contentInfo2.setPages(property.getContent());
            contentInfo2.setWidth(property.getNumberOfSelected());
            contentInfo2.setHeight(property.getNumberOfTotal());
            resultBuilder.addEntry(contentInfo2);
        }
        
        @Override
        public void onMedia(RichTextElement.MediaProperty mediaProperty) {
        
        }
        
        @Override
        public void onSelect(RichTextElement.SelectProperty selectProperty) {
            // The max pick count goes to index and the min to total; a later select element
            // overwrites both.
            resultBuilder.setIndex(selectProperty.getMaxPickNum());
            resultBuilder.setTotal(selectProperty.getMinPickNum());
        }
    };
    
    
    public void render() {
        // With no rich text nothing is walked, so the listener receives neither onStart nor
        // accept.
        if (richText == null) return;
        RichTextWalker.walk(richText, visitor);
    }
}
