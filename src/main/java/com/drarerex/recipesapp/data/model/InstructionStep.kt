/*
 * Holds one recipe instruction step built from a WPInstruction response. fromWPInstruction copies
 * id, name, text, ingredientIds and image, while groupId and groupName stay null until a caller
 * assigns the step's group.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.WPInstruction

data class InstructionStep(
    var id: Long? = null,
    var name: String? = null,
    var text: String? = null,
    var ingredientIds: List<Long>? = emptyList(),
    var image: Long? = null,

    var groupId: Long? = null,
    var groupName: String? = null,
) {
    companion object {
        fun fromWPInstruction(wpInstruction: WPInstruction): InstructionStep {
            return InstructionStep().apply {
                id = wpInstruction.id
                name = wpInstruction.name
                text = wpInstruction.text
                ingredientIds = wpInstruction.ingredientIds
                image = wpInstruction.image
            }
        }
    }
}
