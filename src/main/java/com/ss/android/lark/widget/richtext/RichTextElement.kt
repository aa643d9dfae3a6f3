/*
 * Models one node of the rich text tree. The tag says which kind it is, the property holds that
 * kind's data, and childIds names other elements by their keys in RichText.Elements.dictionary.
 * RichTextProperty is sealed, and each subclass has its own visitor callback and its own tag in
 * RichTextElementCreator.
 */
package com.ss.android.lark.widget.richtext

/**
 * One element of a [RichText]: its tag, the property of that tag, its style, the ids of its
 * children and the list floor it was read at.
 */
class RichTextElement {
    /**
     * Nullable and set independently of property. Only RichTextElementCreator.createElement
     * derives it from the property, so an element built by hand can carry a tag that disagrees
     * with its property.
     */
    var tag: RichTextTag? = null
    var property: RichTextProperty? = null
    /**
     * A fresh HashMap per element; it is mutated in place, since the reference itself is
     * read-only.
     */
    val style: MutableMap<String, String> = HashMap()
    /** Set as a copy, so the list handed in may be reused by its owner afterwards. */
    var childIds: List<String> = emptyList()
        set(value) {
            field = ArrayList(value)
        }
    /**
     * Created with each element and never replaced, so callers fill floorInfo in place.
     */
    val elementExtra = ElementExtra()

    /**
     * Each property class maps to exactly one of these through RichTextElementCreator.
     * ImageProperty gives IMG, while IMAGE_GALLERY comes only from ImageGalleryProperty.
     */
    enum class RichTextTag {
        TEXT, PARAGRAPH, DIV, FIGURE, IMG, IMAGE_GALLERY, MEDIA, ANCHOR, LINK, AT, AT_USER_GROUP,
        MENTION, EMOTION, BOLD, ITALIC, UNDERLINE, H1, H2, H3, H4, H5, H6, HR, CODE, CODE_BLOCK_V2,
        UL, OL, LI, QUOTE, TABLE, DOCS, MARKDOWN, CODE_BLOCK, BUTTON, SELECT,
        PROGRESS_SELECT_OPTION, MYAI_TOOL
    }

    /** What an element carries beside its property: for list items, the list they belong to. */
    class ElementExtra {
        val floorInfo = FloorInfo()
    }

    /** The property (ordered or unordered list) of the list that a list item sits in. */
    class FloorInfo {
        /**
         * Typed as the sealed base, so nothing here limits it to OLProperty or ULProperty; it is
         * null until set.
         */
        var floorProperty: RichTextProperty? = null
    }

    /**
     * Sealed, so adding a subclass makes exhaustive when expressions over it, such as
     * RichTextElementCreator.tagOf, fail to compile until they gain a branch.
     */
    sealed class RichTextProperty

    class ParagraphProperty : RichTextProperty() {
        /**
         * Defaults to false. createParagraphElement is the only shown place that sets it, and
         * fromPlainText passes false.
         */
        var wrapsInline: Boolean = false
    }

    class FigureProperty : RichTextProperty()

    class DivProperty : RichTextProperty()

    class QuoteProperty : RichTextProperty()

    class H1Property : RichTextProperty()
    class H2Property : RichTextProperty()
    class H3Property : RichTextProperty()
    class H4Property : RichTextProperty()
    class H5Property : RichTextProperty()
    class H6Property : RichTextProperty()

    /** A list item; [floor] is its nesting depth, 0 at the top. */
    class LIProperty : RichTextProperty() {
        var floor: Int = 0
    }

    class OLProperty : RichTextProperty() {
        /**
         * With the defaults the list is numbered 1, 2, 3 until type or start is changed.
         */
        var type: Type = Type.NUMBER
        var start: Int = 1

        enum class Type(val number: Int) {
            NUMBER(0), LOWERCASE_A(1), UPPERCASE_A(2), LOWERCASE_ROMAN(3), UPPERCASE_ROMAN(4);

            /**
             * For example, forType(3) gives LOWERCASE_ROMAN and forType(9) gives NUMBER. It never
             * returns null or throws.
             */
            companion object {
                /** The numbering of that number; numbers when none has it. */
                @JvmStatic
                fun forType(number: Int): Type = values().firstOrNull { it.number == number } ?: NUMBER
            }
        }
    }

    class ULProperty : RichTextProperty() {
        var type: Type = Type.NONE

        enum class Type(val number: Int) {
            NONE(0), DISC(1), CIRCLE(2), SQUARE(3);

            /**
             * For example, forType(2) gives CIRCLE and forType(-1) gives NONE, the same as the
             * default type.
             */
            companion object {
                /** The bullet of that number; no bullet when none has it. */
                @JvmStatic
                fun forType(number: Int): Type = values().firstOrNull { it.number == number } ?: NONE
            }
        }
    }

    /**
     * Text, bold, italic and underline carry the same three fields, and the plain-text reader
     * appends only content for each.
     */
    class TextProperty : RichTextProperty() {
        var content: String = ""
        var i18nKey: String = ""
        var numberOfLines: Int = 0
    }

    class BoldProperty : RichTextProperty() {
        var content: String = ""
        var i18nKey: String = ""
        var numberOfLines: Int = 0
    }

    class ItalicProperty : RichTextProperty() {
        var content: String = ""
        var i18nKey: String = ""
        var numberOfLines: Int = 0
    }

    class UnderlineProperty : RichTextProperty() {
        var content: String = ""
        var i18nKey: String = ""
        var numberOfLines: Int = 0
    }

    class AnchorProperty : RichTextProperty() {
        /**
         * toPlainText falls back to href when content is empty; androidHref and isCustom play no
         * part there.
         */
        var href: String = ""
        var androidHref: String = ""
        var content: String = ""
        var isCustom: Boolean = false
    }

    class LinkProperty : RichTextProperty() {
        var url: String = ""
        var androidUrl: String = ""
        var source: Source = Source.UNKNOWN

        enum class Source(val number: Int) {
            UNKNOWN(0), USER(1), SERVER(2);

            /**
             * Declared beside the enum's own valueOf(String), so a call with an int picks this
             * one. For example, valueOf(2) gives SERVER and valueOf(3) throws, unlike the other
             * number lookups here, which return null or a default.
             */
            companion object {
                /** The source of that number; throws when none has it. */
                @JvmStatic
                fun valueOf(number: Int): Source = values().firstOrNull { it.number == number }
                    ?: throw IllegalArgumentException("No link source $number")
            }
        }
    }

    class AtProperty : RichTextProperty() {
        var userId: String = ""
        /**
         * Stored as given. RichTextUtils.atText adds a leading @ only when the content lacks one.
         */
        var content: String = ""
        /** The mention's text as the editor shows it: its content. */
        val atContent: String get() = content
    }

    class AtUserGroupProperty : RichTextProperty() {
        /**
         * A stored field here, unlike AtProperty's computed atContent.
         * RichTextVisitorDefaults.onAtUserGroup hands it to onText as plain text.
         */
        var atContent: String = ""
    }

    class ImageProperty : RichTextProperty() {
        var urls: List<String> = emptyList()
        var token: String = ""
        /**
         * RichTextHelper.getImages copies originKey, urls, token and the origin size into an
         * Image; isOriginSource is not copied.
         */
        var originKey: String = ""
        var originWidth: Int = 0
        var originHeight: Int = 0
        var isOriginSource: Boolean = false
    }

    class MediaProperty : RichTextProperty() {
        var key: String = ""
        var name: String = ""
        var size: Long = 0
        var mime: String = ""
        /**
         * Null by default, which is distinct from UNKNOWN. Source.forNumber also yields null for
         * numbers outside 0 to 2.
         */
        var source: Source? = null
        /**
         * Each MediaProperty gets its own empty Image, so writing to originImage never touches
         * another element's image.
         */
        var originImage: Image = Image()
        var duration: Int = 0
        var url: String = ""
        var cryptoToken: String = ""
        var width: Int = 0
        var height: Int = 0
        /** A local video's file, its compressed copy and cover frame; null once it is uploaded. */
        var originPath: String? = null
        var compressPath: String? = null
        var coverPath: String? = null
        /** The upload ids of the video and of its cover. */
        var mediaUploadId: String? = null
        var imageUploadId: String? = null

        enum class Source(val number: Int) {
            UNKNOWN(0), LOCAL(1), REMOTE(2);

            companion object {
                /** The source of that number; null when none has it. */
                @JvmStatic
                fun forNumber(number: Int): Source? = values().firstOrNull { it.number == number }
            }
        }
    }

    /** A horizontal rule. */
    class HRProperty : RichTextProperty()

    /** A run of images shown side by side; its images are its children. */
    class ImageGalleryProperty : RichTextProperty()

    /** Inline code. */
    class CodeProperty : RichTextProperty() {
        var content: String = ""
    }

    /** A fenced code block, with the language it is written in (empty when none is named). */
    class CodeBlockV2Property : RichTextProperty() {
        var language: String = ""
        /**
         * By default only content reaches onText, and language is dropped there.
         */
        var content: String = ""
    }

    /** A code block of the older form, without a language. */
    class CodeBlockProperty : RichTextProperty() {
        /**
         * toPlainText appends this content directly and starts a new line before it.
         */
        var content: String = ""
    }

    /** A piece of markdown carried as it is, shown by the markdown renderer. */
    class MarkdownProperty : RichTextProperty() {
        /**
         * RichTextVisitorDefaults.onMarkdown passes this to onText unparsed, so the markdown
         * syntax shows literally there.
         */
        var content: String = ""
    }

    /** An emoji, by its key (the text between the brackets, as in `[smile]`). */
    class EmotionProperty : RichTextProperty() {
        var key: String = ""
    }

    /** A mention of something other than a user (a chat, a document), by its id and shown name. */
    class MentionProperty : RichTextProperty() {
        var id: String = ""
        var content: String = ""
    }

    /** A document link shown as a card. */
    class DocsProperty : RichTextProperty() {
        var url: String = ""
        var title: String = ""
    }

    /** A call of an AI tool shown in a message, by the tool's id and name. */
    class MyAIToolProperty : RichTextProperty() {
        var toolId: String = ""
        var toolName: String = ""
    }

    /** A card button; [actionId] names the action it sends. */
    class ButtonProperty : RichTextProperty() {
        var actionId: String = ""
        var content: String = ""
    }

    /** A card select, with how many of its options may be picked at least and at most. */
    class SelectProperty : RichTextProperty() {
        var minPickNum: Int = 0
        /**
         * Both start at 0 and are stored as set, with no check between them.
         */
        var maxPickNum: Int = 0
    }

    /**
     * An option of a vote-like select that shows how many picked it: its action, whether it is
     * disabled or picked, and the counts of those who picked it and of all who picked.
     */
    class ProgressSelectOptionProperty : RichTextProperty() {
        var actionId: String = ""
        var actionParamName: String = ""
        var actionParamValue: String = ""
        var isDisable: Boolean = false
        var isSelected: Boolean = false
        var optionCase: String = ""
        var content: String = ""
        var numberOfSelected: Int = 0
        /**
         * Both counts start at 0, so a ratio of them is undefined until they are set.
         */
        var numberOfTotal: Int = 0
    }
}
