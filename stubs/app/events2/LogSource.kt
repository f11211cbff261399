// Stand-in for the PremiumHelper library's debug-overlay filter, which can't be had here.
package app.events2

enum class LogSource { ANALYTICS, NETWORK, ADS }
