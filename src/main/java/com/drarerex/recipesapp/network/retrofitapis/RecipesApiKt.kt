@file:JvmName("RecipesApiKt")

package com.drarerex.recipesapp.network.retrofitapis

fun formatBaseUrl(url: String): String {
    var formattedUrl = url
    if (!url.startsWith("http") && !url.startsWith("https"))
        formattedUrl = "https://" + url
    // Ensures exactly one slash comes before "wp-json/" when the input already ends with one.
    if (formattedUrl.last() != '/')
        formattedUrl += "/"
    formattedUrl += "wp-json/"
    return formattedUrl
}
