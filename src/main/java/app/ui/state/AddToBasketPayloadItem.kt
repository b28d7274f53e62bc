/*
 * Pairs a sku with a quantity as one add-to-basket entry.
 */
package app.ui.state

data class AddToBasketPayloadItem(val sku: String, val quantity: Int)
