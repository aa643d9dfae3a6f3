package logging

/** The logger that the open API plugins' trace writes to. */
interface ApiLogger
