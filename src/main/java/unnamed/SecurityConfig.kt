package unnamed

/**
 * The security checks MainActivity runs, as AntiPiracyManager reads them from Remote Config:
 * every check is off unless its flag is set. customBlocklist holds comma-separated patterns
 * matched against the device's build properties.
 */
data class SecurityConfig(
    val checkEmulator: Boolean = false,
    val checkRoot: Boolean = false,
    val checkVpn: Boolean = false,
    val checkProxy: Boolean = false,
    val checkFrida: Boolean = false,
    val checkXposed: Boolean = false,
    val checkDebugger: Boolean = false,
    val checkSnifferApps: Boolean = false,
    val checkHackingTools: Boolean = false,
    val customBlocklist: String = ""
)
