/*
 * Turns a WPTaxonomy into a Taxonomy by fetching the filters for its slug, or an empty slug when
 * it is null. Only entries that Filter.fromTagContent maps to non-null are kept.
 */
package app.recipes

import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.model.Filter
import com.drarerex.recipesapp.data.model.Taxonomy
import com.drarerex.recipesapp.network.response.WPTaxonomy

class TaxonomyConverter(private val repository: RecipesRepositoryImpl) : TaxonomyProvider {
  override suspend fun toTaxonomy(wpTaxonomy: WPTaxonomy): Taxonomy {
    val filters = repository.recipeService.getFiltersForTaxonomy(wpTaxonomy.slug ?: "")
    return Taxonomy(wpTaxonomy.slug, wpTaxonomy.name, filters.mapNotNull { Filter.fromTagContent(it) })
  }
}
