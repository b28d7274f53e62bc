/*
 * Groups the ad configuration, whose only member is the Google AdMob settings.
 */
package com.drarerex.recipesapp.data

data class Ads(
    val googleAdMob: GoogleAdMob
)
