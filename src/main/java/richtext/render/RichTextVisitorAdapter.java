/*
 * Gives RichTextVisitor a base in which most element callbacks do nothing, so a subclass overrides
 * only the elements it cares about. Several callbacks instead forward this visitor and the
 * property to RichTextVisitorDefaults to keep that library's handling: H4 to H6, at-user-group,
 * MyAI tool, code, code block V2, markdown, and element start and end. Callbacks not declared
 * here, such as onText or onButton used by RichTextRenderer, are left to subclasses or the
 * interface.
 */
package richtext.render;

import com.ss.android.lark.widget.richtext.RichTextElement;
import com.ss.android.lark.widget.richtext.RichTextVisitor;
import com.ss.android.lark.widget.richtext.RichTextVisitorDefaults;

import java.util.Map;

public abstract class RichTextVisitorAdapter implements RichTextVisitor {

    /**
     * Paragraphs are dropped by default.
     */
    @Override
    public void onParagraph(RichTextElement.ParagraphProperty paragraphProperty) {

    }

    @Override
    public void onImage(RichTextElement.ImageProperty imageProperty) {
    }

    @Override
    public void onFigure(RichTextElement.FigureProperty figureProperty) {
    }

    /**
     * H1 to H3 are dropped, unlike H4 to H6 below, which delegate to the library defaults.
     */
    @Override
    public void onH1(RichTextElement.H1Property h1Property) {
    }

    @Override
    public void onH2(RichTextElement.H2Property h2Property) {
    }

    @Override
    public void onH3(RichTextElement.H3Property h3Property) {
    }

    @Override
    public void onH4(RichTextElement.H4Property h4Property) {
        // Passing this lets the shared default act on this visitor instance, so subclass overrides
        // stay in effect.
        RichTextVisitorDefaults.onH4(this, h4Property);
    }

    @Override
    public void onH5(RichTextElement.H5Property h5Property) {
        RichTextVisitorDefaults.onH5(this, h5Property);
    }

    @Override
    public void onH6(RichTextElement.H6Property h6Property) {
        RichTextVisitorDefaults.onH6(this, h6Property);
    }

    /**
     * Anchors and their style map are ignored.
     */
    @Override
    public void onAnchor(RichTextElement.AnchorProperty anchorProperty, Map<String, String> map) {

    }

    @Override
    public void onEmotion(RichTextElement.EmotionProperty emotionProperty) {
    }

    /**
     * Delegates, unlike the plain at and mention callbacks, which drop their elements.
     */
    @Override
    public void onAtUserGroup(RichTextElement.AtUserGroupProperty atUserGroupProperty) {
        RichTextVisitorDefaults.onAtUserGroup(this, atUserGroupProperty);
    }

    @Override
    public void onMention(RichTextElement.MentionProperty mentionProperty) {
    }

    @Override
    public void onDocs(RichTextElement.DocsProperty docsProperty) {
    }

    /**
     * Empty elements produce nothing by default.
     */
    @Override
    public void onEmptyElement() {

    }

    /**
     * Delegated to the library default rather than ignored.
     */
    @Override
    public void onMyAITool(RichTextElement.MyAIToolProperty myAIToolProperty) {
        RichTextVisitorDefaults.onMyAITool(this, myAIToolProperty);
    }

    /**
     * Bold, underline and italic markers are ignored, so a subclass sees no styling unless it
     * overrides them.
     */
    @Override
    public void onBold(RichTextElement.BoldProperty boldProperty) {
    }

    @Override
    public void onUnderline(RichTextElement.UnderlineProperty underlineProperty) {
    }

    @Override
    public void onItalic(RichTextElement.ItalicProperty italicProperty) {
    }
    /**
     * Inline code keeps the library default.
     */
    @Override
    public void onCode(RichTextElement.CodeProperty codeProperty) {
        RichTextVisitorDefaults.onCode(this, codeProperty);
    }
    @Override
    public void onCodeBlockV2(RichTextElement.CodeBlockV2Property codeBlockV2Property) {
        RichTextVisitorDefaults.onCodeBlockV2(this, codeBlockV2Property);
    }
    
    /**
     * The older code block is a no-op while onCodeBlockV2 delegates; a subclass that wants both
     * kinds handled must override this one.
     */
    @Override
    public void onCodeBlock(RichTextElement.CodeBlockProperty codeBlockProperty){
    }

    /**
     * At elements and their map are dropped by default.
     */
    @Override
    public void onAt(RichTextElement.AtProperty atProperty, Map<String, String> map) {

    }
    
    /**
     * List items are ignored by default.
     */
    @Override
    public void onListItem(RichTextElement.LIProperty liProperty){
    }
    
    @Override
    public void onMarkdown(RichTextElement.MarkdownProperty markdownProperty){
        RichTextVisitorDefaults.onMarkdown(this, markdownProperty);
    }

    /**
     * Start and end are delegated, so a subclass overriding either should call super to keep the
     * default handling around each element.
     */
    @Override
    public void onElementStart(RichTextElement richTextElement) {
        RichTextVisitorDefaults.onElementStart(this, richTextElement);
    }

    @Override
    public void onElementEnd(RichTextElement richTextElement) {
        RichTextVisitorDefaults.onElementEnd(this, richTextElement);
    }
}
