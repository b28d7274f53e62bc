/*
 * Maps one app entitlement to its MemberPress ids and RevenueCat entitlement ids.
 */
package com.drarerex.recipesapp.data

data class AppEntitlement(
  val memberpress: List<Long>?,
  val revenueCat: List<String>?
)
