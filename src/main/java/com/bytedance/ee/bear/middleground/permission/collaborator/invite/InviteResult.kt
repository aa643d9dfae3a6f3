package com.bytedance.ee.bear.middleground.permission.collaborator.invite

/** How an invitation of collaborators ended: the ids of the users the server invited. */
class InviteResult(val invitedIds: List<String>)
