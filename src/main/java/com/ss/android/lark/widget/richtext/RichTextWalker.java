/*
 * Walks the element tree of a rich text and reports it to a visitor. walk collects every child id
 * first to find the top elements, brackets the whole walk with onStart and onFinish, and hands
 * each top element to walkElement. walkElement reports the element, lets visit turn its property
 * into one typed callback, then recurses into the children it looks up in the shared dictionary.
 * Each branch is guarded by a set of the ids on the current path.
 */
package com.ss.android.lark.widget.richtext;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Walks a rich text depth first: its top elements (those no element holds as a child) in the
 * order they were added, each element told to the visitor before its children.
 */
public final class RichTextWalker {
    private RichTextWalker() {
    }

    /**
     * Two passes over the dictionary: the first gathers every id that any element lists as a
     * child, and the second walks only the elements whose id is not among them. An element held by
     * two parents is walked once under each. If every element is some element's child, e.g. A
     * holds B and B holds A, there is no top element and the visitor gets only onStart and
     * onFinish.
     */
    public static void walk(RichText richText, RichTextVisitor visitor) {
        Map<String, RichTextElement> dictionary = richText.getElements().getDictionary();
        Set<String> childIds = new HashSet<>();
        for (RichTextElement element : dictionary.values()) {
            childIds.addAll(element.getChildIds());
        }
        // Called even for an empty rich text, and then followed directly by onFinish.
        visitor.onStart(richText);
        for (Map.Entry<String, RichTextElement> entry : dictionary.entrySet()) {
            if (!childIds.contains(entry.getKey())) {
                // Each top element gets a fresh path, so an id walked under one top element can
                // still be walked under another.
                walkElement(dictionary, entry.getValue(), visitor, new HashSet<String>());
            }
        }
        visitor.onFinish(richText);
    }

    /** [path] holds the ids above this element, so an element listed as its own ancestor is not walked again. */
    private static void walkElement(Map<String, RichTextElement> dictionary, RichTextElement element,
                                    RichTextVisitor visitor, Set<String> path) {
        // Per element the order is onElementStart, then the property callback, then every child's
        // whole walk, then onElementEnd.
        visitor.onElementStart(element);
        visit(element, visitor);
        for (String childId : element.getChildIds()) {
            RichTextElement child = dictionary.get(childId);
            // A child id with no element in the dictionary is skipped. add returns false when the
            // id is already on the current path, so a loop such as B holds C holds B stops at the
            // second B instead of recursing without end.
            if (child != null && path.add(childId)) {
                walkElement(dictionary, child, visitor, path);
                // Taking the id off again after its walk lets the same child appear in a sibling
                // branch, e.g. two siblings that both hold D each walk D.
                path.remove(childId);
            }
        }
        visitor.onElementEnd(element);
    }

    /**
     * The first matching instanceof wins, so a property class that extends one tested earlier gets
     * the earlier callback. A property of a class not tested here gets no callback, and a null
     * property gets onEmptyElement. The text, anchor and at callbacks also get the element's
     * style.
     */
    private static void visit(RichTextElement element, RichTextVisitor visitor) {
        RichTextElement.RichTextProperty p = element.getProperty();
        if (p == null) {
            visitor.onEmptyElement();
        } else if (p instanceof RichTextElement.ParagraphProperty) {
            visitor.onParagraph((RichTextElement.ParagraphProperty) p);
        } else if (p instanceof RichTextElement.FigureProperty) {
            visitor.onFigure((RichTextElement.FigureProperty) p);
        } else if (p instanceof RichTextElement.TextProperty) {
            visitor.onText((RichTextElement.TextProperty) p, element.getStyle());
        } else if (p instanceof RichTextElement.BoldProperty) {
            visitor.onBold((RichTextElement.BoldProperty) p);
        } else if (p instanceof RichTextElement.ItalicProperty) {
            visitor.onItalic((RichTextElement.ItalicProperty) p);
        } else if (p instanceof RichTextElement.UnderlineProperty) {
            visitor.onUnderline((RichTextElement.UnderlineProperty) p);
        } else if (p instanceof RichTextElement.H1Property) {
            visitor.onH1((RichTextElement.H1Property) p);
        } else if (p instanceof RichTextElement.H2Property) {
            visitor.onH2((RichTextElement.H2Property) p);
        } else if (p instanceof RichTextElement.H3Property) {
            visitor.onH3((RichTextElement.H3Property) p);
        } else if (p instanceof RichTextElement.H4Property) {
            visitor.onH4((RichTextElement.H4Property) p);
        } else if (p instanceof RichTextElement.H5Property) {
            visitor.onH5((RichTextElement.H5Property) p);
        } else if (p instanceof RichTextElement.H6Property) {
            visitor.onH6((RichTextElement.H6Property) p);
        } else if (p instanceof RichTextElement.AnchorProperty) {
            visitor.onAnchor((RichTextElement.AnchorProperty) p, element.getStyle());
        } else if (p instanceof RichTextElement.AtProperty) {
            visitor.onAt((RichTextElement.AtProperty) p, element.getStyle());
        } else if (p instanceof RichTextElement.AtUserGroupProperty) {
            visitor.onAtUserGroup((RichTextElement.AtUserGroupProperty) p);
        } else if (p instanceof RichTextElement.MentionProperty) {
            visitor.onMention((RichTextElement.MentionProperty) p);
        } else if (p instanceof RichTextElement.EmotionProperty) {
            visitor.onEmotion((RichTextElement.EmotionProperty) p);
        } else if (p instanceof RichTextElement.ImageProperty) {
            visitor.onImage((RichTextElement.ImageProperty) p);
        } else if (p instanceof RichTextElement.MediaProperty) {
            visitor.onMedia((RichTextElement.MediaProperty) p);
        } else if (p instanceof RichTextElement.DocsProperty) {
            visitor.onDocs((RichTextElement.DocsProperty) p);
        } else if (p instanceof RichTextElement.MyAIToolProperty) {
            visitor.onMyAITool((RichTextElement.MyAIToolProperty) p);
        } else if (p instanceof RichTextElement.CodeProperty) {
            visitor.onCode((RichTextElement.CodeProperty) p);
        } else if (p instanceof RichTextElement.CodeBlockProperty) {
            visitor.onCodeBlock((RichTextElement.CodeBlockProperty) p);
        } else if (p instanceof RichTextElement.CodeBlockV2Property) {
            visitor.onCodeBlockV2((RichTextElement.CodeBlockV2Property) p);
        } else if (p instanceof RichTextElement.LIProperty) {
            visitor.onListItem((RichTextElement.LIProperty) p);
        } else if (p instanceof RichTextElement.MarkdownProperty) {
            visitor.onMarkdown((RichTextElement.MarkdownProperty) p);
        } else if (p instanceof RichTextElement.ButtonProperty) {
            visitor.onButton((RichTextElement.ButtonProperty) p);
        } else if (p instanceof RichTextElement.SelectProperty) {
            visitor.onSelect((RichTextElement.SelectProperty) p);
        } else if (p instanceof RichTextElement.ProgressSelectOptionProperty) {
            visitor.onProgressSelectOption((RichTextElement.ProgressSelectOptionProperty) p);
        }
        // Lists, quotes, divs, rules and links only hold their children, which are walked next.
    }
}
