/*
 * Declares no members; StoreProvider in package store implements it.
 */
package shoppinglist

interface StoreRepository
