/*
 * String constants named for no ads, favourite recipes, personal notes and timers, each shared as
 * a static final value.
 */
package com.drarerex.recipesapp.data;

public final class ConfigKt {

    public static final String NoAdsEntitlementName = "noAds";
    public static final String FavourtitesEntitlementName = "favoriteRecipes";
    public static final String NotesEntitlementName = "personalNotes";
    public static final String TimersEntitlementName = "timers";

}
