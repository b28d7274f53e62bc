package app.recipes

import com.drarerex.recipesapp.data.model.Taxonomy
import com.drarerex.recipesapp.network.response.WPTaxonomy

interface TaxonomyProvider {
    suspend fun toTaxonomy(wpTaxonomy: WPTaxonomy): Taxonomy
}
