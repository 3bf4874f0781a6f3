package unnamed

/**
 * The account details the settings screen shows (SettingsViewModel.uiState); empty until read.
 */
data class UiState(
    val deviceId: String = "",
    val password: String = "",
    val serverUrl: String = "",
    val expDate: String = "",
    val macAddress: String = "",
)
