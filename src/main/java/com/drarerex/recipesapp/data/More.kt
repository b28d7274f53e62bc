/*
 * Groups the required privacy, terms and webshop entries with socials, which may be null.
 */
package com.drarerex.recipesapp.data

data class More(
    val privacy: Privacy,
    val termsAndConditions: TermsAndConditions,
    val webshop: Webshop,
    val socials: Socials?
)
