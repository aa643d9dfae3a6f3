package com.bytedance.ee.bear.middleground_permission_export.model.doc

/** What the current user may do with a document's editions; handed on, no member called. */
interface IEditionUserPermission
