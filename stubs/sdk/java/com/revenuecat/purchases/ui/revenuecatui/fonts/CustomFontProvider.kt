// Stand-in for the RevenueCat Paywall composable (com.revenuecat.purchases:purchases-ui; no served
// version here). Only the members the app calls. It shows the offering's title and packages and a
// close button; choosing a package starts a purchase (onPurchaseStarted) that never completes, so
// the customer stays unpaid.
package com.revenuecat.purchases.ui.revenuecatui.fonts

import androidx.compose.ui.text.font.FontFamily

class CustomFontProvider(val fontFamily: FontFamily)
