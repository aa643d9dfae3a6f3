/*
 * Declares the in-process bridge to rich text code, with two parts. The parser turns protobuf rich
 * text into RichText, builds layouts and applies preview hang points. The factories look up
 * preview component adapters by preview type or by engine type.
 */
package richtext.bridge2

import android.content.Context
import android.text.Layout
import android.view.View
import app.context3.ContextHolder
import app.tangram.component.ViewComponent
import com.ss.android.lark.export.UrlPreviewAdapter
import com.ss.android.lark.export.UrlPreviewEngineAdapter
import com.ss.android.lark.export.engine.EngineProperty
import com.ss.android.lark.export.entity.PreviewHangPoint
import com.ss.android.lark.export.entity.preview.Type
import com.ss.android.lark.tangram.base.props.Props
import com.ss.android.lark.widget.richtext.RichText

/**
 * 进程内统一桥接入口：解析富文本数据、创建预览 Component
 */
interface RichTextBridge {
    val richTextParser: RichTextParser
    val componentFactories: ComponentFactories

    interface RichTextParser {
        fun parseRichTextFromPb(pbRichText: com.bytedance.lark.pb.basic.v1.RichText): RichText
        /**
         * The result is keyed first by a string, then by an int, and each stored layout may be
         * null.
         */
        fun buildLayoutMap(
            context: Context,
            richText: RichText
        ): HashMap<String, HashMap<Int, Layout?>>

        /**
         * Returns nothing, so its effect shows only through the objects passed in.
         */
        fun transformRichTextByPreview(
            richText: RichText,
            hangPoints: Map<String, PreviewHangPoint>
        )
    }

    interface ComponentFactories {
        /**
         * Both lookups have nullable results, so callers must handle a type with no adapter.
         */
        fun getUrlComponentFactory(type: Type): UrlPreviewAdapter<out ViewComponent<out Props, out View, out ContextHolder>>?
        fun getEngineComponentFactory(engineType: EngineProperty.EngineType): UrlPreviewEngineAdapter<out ViewComponent<out Props, out View, out ContextHolder>>?
    }
}
