package iap

/**
 * Initial state of the in-app purchase view model.
 */
data class IapUiState(val value: Int)
