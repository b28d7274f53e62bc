/*
 * One membership product: id, guid, name and title, each nullable.
 */
package com.drarerex.recipesapp.network.response

data class MemberpressMembershipData(
    val id: Long?,
    val guid: String?,
    val name: String?,
    val title: String?)
