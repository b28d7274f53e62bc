/*
 * Holds eleven optional strings, one for each named network, and any of them may be null, so
 * callers must check each before use.
 */
package com.drarerex.recipesapp.data

data class Socials(
    val facebook: String?,
    val messenger: String?,
    val instagram: String?,
    val whatsapp: String?,
    val threads: String?,
    val x: String?,
    val pinterest: String?,
    val tiktok: String?,
    val youtube: String?,
    val linkedin: String?,
    val reddit: String?
)
