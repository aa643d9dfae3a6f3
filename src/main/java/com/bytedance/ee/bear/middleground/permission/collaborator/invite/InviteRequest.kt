package com.bytedance.ee.bear.middleground.permission.collaborator.invite

/** An invitation of collaborators to a document, handed on to the share request helper; no member read. */
class InviteRequest
