/*
 * Holds a user's profile fields, built from a network user response.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.UserResponse

data class User(
    var name: String? = null,
    var username: String? = null,
    var email: String? = null,
    var description: String? = null,
    var id: Long? = null,
    var profileImageUrl: String? = null
) {
    companion object {
        /**
         * Description is not copied and stays null; the image is the size-48 avatar URL, or null
         * without avatar URLs.
         */
        fun fromUserResponse(userResponse: UserResponse): User {
            val user = User()
            user.name = userResponse.name
            user.username = userResponse.username
            user.email = userResponse.email
            user.id = userResponse.id
            user.profileImageUrl = userResponse.avatarUrls?.imageSize48
            return user
        }
    }
}
