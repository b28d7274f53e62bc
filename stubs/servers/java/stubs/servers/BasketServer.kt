// Stand-in for the recipe-to-basket service at https://recipebasket.example (RecipeToBasketApi):
// POST /v1/resolve matches each ingredient name to products of the chosen merchant in
// basket-catalogue.json and works out how many packs the (scaled) quantity needs;
// GET /v1/affiliates/{id}/merchants lists the merchants that affiliate may use; GET /icons/<file> serves
// the merchants' icons (placeholder PNGs in icons/ beside basket-catalogue.json).
// HTTPS on port 443 of the loopback address the hosts file gives recipebasket.example.
package stubs.servers

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import kotlin.math.ceil

class BasketServer private constructor(private val http: HttpServer) {
    companion object {
        const val HOST = "recipebasket.example"

        /** Starts the server on [host]:[port] ([host] must resolve to loopback, see stubs/servers/hosts). */
        @JvmStatic @JvmOverloads
        fun start(host: String = HOST, port: Int = 443): BasketServer {
            val http = httpsServer(host, port)
            return BasketServer(http).also { s -> http.route("/v1") { s.handle(it) }; http.images("/icons", s.icons); http.startDaemon() }
        }
    }

    private val catalogue = resourceJson("basket-catalogue.json")
    private val merchants = catalogue.getAsJsonArray("merchants").map { it.asJsonObject }
    private val products = catalogue.getAsJsonArray("products").map { it.asJsonObject }
    private val units = catalogue.getAsJsonObject("units")
    private val icons = merchants.map { it["iconUrl"].asString.substringAfterLast('/') }.associateWith { resourceBytes("icons/$it") }
    /** Grams or millilitres per unit symbol; other units (cups, cloves, ...) count as one pack. */
    private val toBase = mapOf("g" to ("g" to 1.0), "kg" to ("g" to 1000.0), "ml" to ("ml" to 1.0), "l" to ("ml" to 1000.0),
        "" to ("pcs" to 1.0), "pcs" to ("pcs" to 1.0))

    val port: Int get() = http.address.port
    fun stop() = http.stop(0)

    private fun error(status: Int, message: String) = Reply(status, mapOf("status" to status, "message" to message))

    private fun handle(r: Req): Reply {
        val p = r.path.split('/')
        return when {
            r.method == "GET" && p.size == 3 && p[0] == "affiliates" && p[2] == "merchants" -> {
                val allowed = catalogue.getAsJsonObject("affiliates").getAsJsonArray(p[1])?.map { it.asString }
                    ?: return error(404, "Unknown affiliate ${p[1]}")
                ok(merchants.filter { it["id"].asString in allowed }
                    .map { mapOf("affiliateApproval" to true, "merchantApproval" to true, "merchant" to it) })
            }
            r.method == "POST" && r.path == "resolve" -> resolve(r.json())
            else -> error(404, "Not found")
        }
    }

    private fun resolve(body: JsonObject): Reply {
        val merchantId = body["merchantId"]?.takeIf { !it.isJsonNull }?.asString ?: return error(400, "merchantId is required")
        val merchant = merchants.firstOrNull { it["id"].asString == merchantId } ?: return error(404, "Unknown merchant $merchantId")
        val recipe = body.getAsJsonObject("recipe") ?: return error(400, "recipe is required")
        fun JsonObject.str(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asString
        val recipeYield = recipe["yield"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val wantedYield = body["yield"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val factor = if (recipeYield > 0 && wantedYield > 0) wantedYield.toDouble() / recipeYield else 1.0
        val resolved = recipe.getAsJsonArray("ingredients")?.map { it.asJsonObject }.orEmpty().map { ing ->
            val name = ing.str("name").orEmpty()
            val quantity = (ing["quantity"]?.takeIf { !it.isJsonNull }?.asDouble ?: 1.0) * factor
            val unit = ing.getAsJsonObject("unit")?.str("symbol")?.lowercase()?.trim() ?: ""
            val matches = products.filter { prod ->
                prod.has("prices") && prod.getAsJsonObject("prices").has(merchantId) &&
                    prod.getAsJsonArray("match").any { name.lowercase().contains(it.asString) }
            }
            val recipeIngredient = mapOf("ref" to ing.str("ref")?.toLongOrNull(), "text" to ing.str("text"), "name" to name,
                "searchTerms" to name, "quantity" to quantity.toFloat())
            mapOf("recipeIngredient" to recipeIngredient, "ingredient" to mapOf("id" to "${merchantId}:${ing.str("ref") ?: name}",
                "merchant" to merchant, "ref" to ing.str("ref")?.toLongOrNull(), "name" to name, "searchTerm" to name,
                "autoSuggest" to false, "optional" to false,
                "products" to matches.mapIndexed { i, prod -> mapOf("index" to i, "tags" to emptyList<String>(),
                    "quantity" to packs(quantity, unit, prod), "product" to product(prod, merchant, merchantId)) }))
        }
        return ok(mapOf("recipe" to mapOf("name" to recipe.str("name"), "ref" to null, "imageUrl" to "", "yield" to recipeYield,
            "yieldUnit" to recipe.str("yieldUnit")), "ingredients" to resolved, "filters" to emptyList<Any>(),
            "yield" to (if (wantedYield > 0) wantedYield else recipeYield), "yieldUnit" to recipe.str("yieldUnit")))
    }

    /** Packs of [prod] needed for [quantity] [unit]; one pack when the units cannot be compared. */
    private fun packs(quantity: Double, unit: String, prod: JsonObject): Int {
        val (dimension, perUnit) = toBase[unit] ?: return 1
        if (dimension != prod["unit"].asString) return 1
        return maxOf(1, ceil(quantity * perUnit / prod["packagingQuantity"].asDouble - 1e-9).toInt())
    }

    private fun product(prod: JsonObject, merchant: JsonObject, merchantId: String) = mapOf(
        "id" to prod["id"].asString, "sku" to "$merchantId-${prod["id"].asString}", "name" to prod["name"].asString,
        "brandName" to prod["brandName"].asString, "descriptiveSize" to prod["descriptiveSize"].asString,
        "packagingQuantity" to prod["packagingQuantity"].asFloat, "packagingUnit" to units[prod["unit"].asString],
        "imageUrl" to "https://$HOST/images/${prod["id"].asString}.png",
        "originalPrice" to prod.getAsJsonObject("prices")[merchantId].asFloat, "salePrice" to null, "available" to true,
        "merchant" to merchant, "tags" to prod.getAsJsonArray("match").map { it.asString })
}
