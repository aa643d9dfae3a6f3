package app.videochat.entity

/** The answer to a documents query: the documents found. */
class QueryDocsEntity
