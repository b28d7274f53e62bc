/*
 * Four fixed difficulty levels, NONE among them, with a cached Kotlin entries list built once from
 * values().
 */
package com.drarerex.recipesapp.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Difficulty {

    EASY,
    MEDIUM,
    HARD,
    NONE;

    /**
     * Built once when the enum is loaded, so every call to getEntries returns this same list, in
     * declaration order.
     */
    private static final EnumEntries<Difficulty> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Difficulty> getEntries() {
        return entries;
    }
}
