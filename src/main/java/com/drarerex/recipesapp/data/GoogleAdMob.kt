/*
 * AdMob settings; hasAds treats a blank appId as ads off.
 */
package com.drarerex.recipesapp.data

data class GoogleAdMob(val adUnits: AdUnits, val appId: String)
