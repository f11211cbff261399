// Stand-in for the PremiumHelper library's debug-log entry category, which can't be had here.
package app.events2

enum class LogCategory { ANALYTICS, NETWORK, ADS }
