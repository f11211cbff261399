// Stand-in for Ktor's client logger (renamed by the obfuscator), which can't be had here.
package app.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val LOGGER: Logger = LoggerFactory.getLogger("io.ktor.client.HttpClient")
