/*
 * Grants entitlements from membership data. Each configured entitlement whose memberpress list
 * contains the id of any fetched membership is set to true in CurrentUser.entitlements.
 */
package usecases.user

import app.recipes.repository.RecipesRepository
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser

class GetMPMembershipUseCaseImpl(private val repository: RecipesRepository) :
    GetMPMembershipUseCase {

    override suspend fun invoke() {
        repository.getMPMemberships().let { memberships ->
            CurrentConfig.config.entitlements.orEmpty().mapNotNull { entitlement ->
                if (memberships.isEmpty()) return@mapNotNull null

                memberships.find {
                    entitlement.value.memberpress.orEmpty().contains(it.id)
                }?.let {
                    return@mapNotNull entitlement.key
                }
                null
            }.forEach {
                // This code only sets entries and never removes them, so entitlements already true
                // stay true when no membership matches.
                CurrentUser.entitlements[it] = true
            }
        }
    }
}
