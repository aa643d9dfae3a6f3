package preview.state

/**
 * 预览列表项基类
 */
abstract class PreviewItem
