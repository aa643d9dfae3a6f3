package app.videochat.entity

/** The answer to pulling a meeting by its share code: the meeting the code names. */
class PullVideoChatByShareCodeEntity
