package com.ss.android.lark.flutter.dock.web.jsapi

import com.ss.android.lark.openapi.jsapi.entity.BaseJSModel

// 桥接模型基类，目前只用作类型标记，作为JSApi泛型的约束
open class BaseFlutterJSModel : BaseJSModel
