package com.ss.android.lark.tab.space.tab.add.list.entity

/** One entry that a new chat tab can be made from: what it carries ([data]), its title and the page it opens. */
open class AddTabBaseViewData<T>(val data: T, val title: String, val url: String)

/** A document picked from the documents space; [data] is its type name. */
class SpaceSelectViewData(docType: String, title: String, url: String) :
    AddTabBaseViewData<String>(docType, title, url)

/** A link whose page was recognized; [data] is what it was recognized as. */
class UrlRecognizedViewData<T>(data: T, title: String, url: String) : AddTabBaseViewData<T>(data, title, url)

/** A link whose page was not recognized; [data] is the link as typed. */
class UrlUnRecognizedViewData<T>(data: T, url: String) : AddTabBaseViewData<T>(data, url, url)
