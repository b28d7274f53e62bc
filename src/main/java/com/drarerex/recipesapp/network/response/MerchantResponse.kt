/*
 * Pairs a merchant with its affiliate and merchant approval flags.
 */
package com.drarerex.recipesapp.network.response

data class MerchantResponse(
    val affiliateApproval: Boolean? = true,
    val merchantApproval: Boolean? = true,
    val merchant: StoreAPIDataModel
)
