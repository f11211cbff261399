package models

/** One saved log file: its name and absolute path. */
class LogInfo(@JvmField val name: String, @JvmField val path: String)
