// Stand-in for the app's WordPress backend (WP REST API with the WP Recipe Maker, Simple JWT Login and
// MemberPress routes that RecipesApi calls), served under /wp-json/ on loopback from wordpress.json.
// It does the work itself: issues and checks JWTs, keeps users, favourites (inbox), ratings, private
// notes and reset codes in memory, and searches recipes with taxonomy/include/exclude filters and paging.
// It also serves the media files at /wp-content/uploads/<name> (placeholder PNGs in uploads/ beside wordpress.json).
package stubs.servers

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom

class WordPressServer private constructor(private val http: HttpServer) {
    companion object {
        /** The seeded user (wordpress.json), who holds MemberPress product 101. */
        const val USER_ID = 7L
        const val USER_EMAIL = "cook@recipes.localhost"
        const val USER_PASSWORD = "cook-password-1"

        /** Simple JWT Login error codes served here. */
        const val ERR_INVALID_TOKEN = 13
        const val ERR_EXPIRED_TOKEN = 14
        const val ERR_TOKEN_USER_GONE = 24
        const val ERR_USER_EXISTS = 38
        const val ERR_BAD_USER_DATA = 39
        const val ERR_WRONG_CREDENTIALS = 48
        const val ERR_WRONG_RESET_CODE = 62

        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): WordPressServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return WordPressServer(http).also {
                http.route("/wp-json") { r -> it.handle(r) }; http.images("/wp-content/uploads", it.uploads); http.startDaemon()
            }
        }
    }

    val port: Int get() = http.address.port
    /** What the app's `.baseUrl` setting should hold; the app appends `wp-json/`. */
    val baseUrl: String get() = "http://localhost:$port/"

    /** Added to the server's clock (seconds): a test can move time forward to expire issued tokens. */
    @Volatile var clockOffsetSeconds = 0L
    /** Lifetime of tokens issued by login, sign-up and refresh. */
    @Volatile var tokenTtlSeconds = 3600L
    /** Past the last page WordPress answers 400 rest_post_invalid_page_number; true serves [] instead. */
    @Volatile var emptyPastLastPage = false

    private class User(val id: Long, val email: String, var password: String, val username: String, val name: String,
                       val products: MutableSet<Long>)

    private val data = resourceJson("wordpress.json")
    /**
     * The signing secret is random for each server instance and never stored, so a token issued
     * before a restart fails the signature check and comes back as invalid token (13). The Simple
     * JWT Login plugin signs with the key set in its settings, so its tokens outlive a restart.
     */
    private val jwt = Jwt()
    private val random = SecureRandom()
    /**
     * Users, favourites, ratings, notes and reset codes live only in these maps and start again
     * from wordpress.json on each start. WordPress keeps them in its database, so they survive a
     * restart there.
     */
    private val users = LinkedHashMap<Long, User>()
    private val inbox = HashMap<Long, LinkedHashMap<Long, Int>>()      // user id -> recipe id -> servings
    private val ratings = HashMap<Long, LinkedHashMap<String, Int>>()  // recipe id -> rater -> stars
    private val notes = HashMap<Pair<Long, Long>, String>()            // (user id, recipe id) -> notes
    private val resetCodes = HashMap<String, String>()                 // email -> code
    private val recipes: List<JsonObject> = data.getAsJsonArray("recipes").map { it.asJsonObject }
    private val taxonomies: JsonObject = data.getAsJsonObject("taxonomies")
    private val uploads = data.getAsJsonObject("media").entrySet().associate { (_, v) -> v.asString to resourceBytes("uploads/${v.asString}") }

    init {
        data.getAsJsonArray("users").map { it.asJsonObject }.forEach { u ->
            users[u["id"].asLong] = User(u["id"].asLong, u["email"].asString, u["password"].asString, u["username"].asString,
                u["name"].asString, u.getAsJsonArray("products").map { it.asLong }.toMutableSet())
        }
        recipes.forEach { r ->
            ratings[r["id"].asLong] = LinkedHashMap<String, Int>().apply {
                r.getAsJsonArray("ratings")?.forEachIndexed { i, s -> put("seed:$i", s.asInt) }
            }
        }
    }

    fun stop() = http.stop(0)

    /**
     * A test can shift this clock through clockOffsetSeconds to expire tokens. A real WordPress
     * server checks `exp` against its own system clock.
     */
    private fun now() = System.currentTimeMillis() / 1000 + clockOffsetSeconds

    /** A token for [email] (must be a known user) expiring [expiresInSeconds] from the server's now; negative = already expired. */
    @Synchronized fun issueToken(email: String, expiresInSeconds: Long = tokenTtlSeconds): String =
        tokenFor(users.values.first { it.email.equals(email, true) }, expiresInSeconds)

    /** The pending reset code for [email] (the real plugin mails it). */
    @Synchronized fun resetCodeFor(email: String): String? = resetCodes[email.lowercase()]

    /** Grants or revokes a MemberPress product for a user. */
    @Synchronized fun setProduct(email: String, productId: Long, active: Boolean) {
        users.values.first { it.email.equals(email, true) }.products.let { if (active) it += productId else it -= productId }
    }

    private fun tokenFor(u: User, ttl: Long = tokenTtlSeconds) = jwt.issue(
        mapOf("id" to u.id, "email" to u.email, "username" to u.username, "iat" to now(), "exp" to now() + ttl,
        "jti" to java.lang.Long.toHexString(random.nextLong())))

    private fun jwtError(status: Int, code: Int, message: String) =
        Reply(status, mapOf("success" to false, "data" to mapOf("message" to message, "errorCode" to code, "type" to "simple-jwt-login")))

    // --- authentication: "Authorization: Bearer <jwt>" (or ?JWT=) as Simple JWT Login reads it ---
    private sealed class Auth { class Ok(val user: User?) : Auth(); class Fail(val reply: Reply, val expired: Boolean = false) : Auth() }

    private fun auth(r: Req): Auth {
        val token = r.header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
            ?: r.q("JWT") ?: return Auth.Ok(null)
        return when (val c = jwt.check(token, now())) {
            is Jwt.Check.Expired -> Auth.Fail(jwtError(401, ERR_EXPIRED_TOKEN, "Expired token"), expired = true)
            is Jwt.Check.Invalid -> Auth.Fail(jwtError(401, ERR_INVALID_TOKEN, "Invalid token."))
            is Jwt.Check.Valid -> users[c.claims["id"].asLong]?.let { Auth.Ok(it) }
                ?: Auth.Fail(jwtError(401, ERR_TOKEN_USER_GONE, "User not found."))
        }
    }

    @Synchronized private fun handle(r: Req): Reply {
        val p = r.path.split('/')
        if (p[0] == "simple-jwt-login") return jwtRoutes(r, p.drop(2).joinToString("/"))
        val user = when (val a = auth(r)) {
            is Auth.Ok -> a.user
            // an expired token is refused on every route (the app then refreshes it); other unusable
            // tokens only where a user is needed, elsewhere the caller is anonymous
            is Auth.Fail -> if (a.expired || needsUser(p)) return a.reply else null
        }
        return route(r, p, user)
    }

    /** Routes that need a signed-in user; on the others an unusable (but unexpired) token means anonymous. */
    private fun needsUser(p: List<String>) = p.getOrNull(2) in setOf("private-notes", "recipe-collections") ||
        (p[0] == "wp" && p.getOrNull(2) == "users")

    private fun route(r: Req, p: List<String>, user: User?): Reply {
        if (needsUser(p) && user == null) return wpError(401, "rest_not_logged_in", "You are not currently logged in.")
        val id = p.lastOrNull()?.toLongOrNull()
        val get = r.method == "GET"
        return when {
            // the custom MemberPress route answers guests as not active
            p[0] == "mp-member-status" && get -> ok(mapOf("is_active" to (user?.products?.isNotEmpty() == true),
                "enabled_products" to products().filter { it["id"].asLong in user?.products.orEmpty() }))
            // Any request that is not GET under wp/v2 gets rest_no_route (404) here. WordPress
            // core also registers write methods on these routes, for example POST on wp/v2/posts,
            // and answers such a request from a guest with an authorization error instead.
            p[0] == "wp" && p.getOrNull(1) == "v2" -> if (get) wpV2(r, p.drop(2), id, user) else noRoute()
            p[0] == "wp-recipe-maker" && p.getOrNull(1) == "v1" -> wprm(r, p.drop(2), id, user)
            else -> noRoute()
        }
    }

    private fun noRoute() = wpError(404, "rest_no_route", "No route was found matching the URL and request method.")
    private fun notFound() = wpError(404, "rest_post_invalid_id", "Invalid post ID.")
    private fun products() = data.getAsJsonArray("products").map { it.asJsonObject }

    // --- Simple JWT Login ---
    private fun jwtRoutes(r: Req, route: String): Reply {
        val body = r.json()
        val form = if (r.header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseQuery(r.body) else emptyMap()
        fun param(vararg names: String) = names.firstNotNullOfOrNull { n -> r.q(n) ?: body[n]?.takeIf { it.isJsonPrimitive }?.asString ?: form[n]?.firstOrNull() }
        fun byEmail(e: String?) = users.values.firstOrNull { it.email.equals(e, true) }
        return when ("${r.method} $route") {
            "POST auth" -> {
                val u = byEmail(param("email", "username", "login"))
                if (u == null || u.password != param("password")) jwtError(400, ERR_WRONG_CREDENTIALS, "Wrong user credentials.")
                else ok(mapOf("success" to true, "data" to mapOf("jwt" to tokenFor(u))))
            }
            "POST auth/refresh" -> {
                val token = param("JWT") ?: r.header("Authorization")?.removePrefix("Bearer")?.trim() ?: ""
                val claims = when (val c = jwt.check(token, now())) {
                    is Jwt.Check.Valid -> c.claims; is Jwt.Check.Expired -> c.claims; else -> null
                }
                val u = claims?.let { users[it["id"].asLong] }
                when {
                    claims == null -> jwtError(400, ERR_INVALID_TOKEN, "Invalid token.")
                    u == null -> jwtError(400, ERR_TOKEN_USER_GONE, "User not found.")
                    else -> ok(mapOf("success" to true, "data" to mapOf("jwt" to tokenFor(u))))
                }
            }
            "POST users" -> {
                val email = param("email")?.trim().orEmpty()
                val password = param("password").orEmpty()
                when {
                    !Regex("[^@\\s]+@[^@\\s]+").matches(email) || password.isEmpty() ->
                        jwtError(400, ERR_BAD_USER_DATA, "Missing or invalid email or password.")
                    byEmail(email) != null -> jwtError(400, ERR_USER_EXISTS, "User already exists.")
                    else -> {
                        val name = param("display_name")?.takeIf { it.isNotBlank() } ?: email.substringBefore('@')
                        val u = User((users.keys.maxOrNull() ?: 0) + 1, email, password, email.substringBefore('@'), name, mutableSetOf())
                        users[u.id] = u
                        ok(mapOf("success" to true, "id" to u.id, "message" to "User was successfully created.",
                            "user" to userJson(u), "jwt" to tokenFor(u)))
                    }
                }
            }
            "DELETE users" -> when (val a = auth(r)) {
                is Auth.Fail -> a.reply
                is Auth.Ok -> a.user?.let { u ->
                    users.remove(u.id); inbox.remove(u.id); notes.keys.removeIf { it.first == u.id }
                    ratings.values.forEach { it.remove("user:${u.id}") }
                    ok(mapOf("success" to true, "message" to "User was successfully deleted.", "id" to u.id))
                } ?: jwtError(400, ERR_INVALID_TOKEN, "The JWT parameter is missing.")
            }
            "POST user/reset_password" -> {
                val u = byEmail(param("email")) ?: return jwtError(400, ERR_BAD_USER_DATA, "Wrong user.")
                resetCodes[u.email.lowercase()] = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
                ok(mapOf("success" to true, "message" to "Reset password email has been sent."))
            }
            "PUT user/reset_password" -> {
                val u = byEmail(param("email"))
                val newPassword = param("new_password").orEmpty()
                when {
                    u == null -> jwtError(400, ERR_BAD_USER_DATA, "Wrong user.")
                    resetCodes[u.email.lowercase()] != param("code") -> jwtError(400, ERR_WRONG_RESET_CODE, "Invalid code provided.")
                    newPassword.isEmpty() -> jwtError(400, ERR_BAD_USER_DATA, "Missing new_password parameter.")
                    else -> {
                        u.password = newPassword; resetCodes.remove(u.email.lowercase())
                        ok(mapOf("success" to true, "message" to "User Password has been changed."))
                    }
                }
            }
            else -> noRoute()
        }
    }

    private fun userJson(u: User) = mapOf("id" to u.id, "name" to u.name, "username" to u.username, "email" to u.email,
        "avatar_urls" to listOf(24, 48, 96).associate { "$it" to "${baseUrl}avatar/${u.id}?s=$it" })

    // --- WordPress core routes: wp/v2/... ---
    private fun wpV2(r: Req, p: List<String>, id: Long?, user: User?): Reply = when {
        p == listOf("users", "me") -> ok(userJson(user!!))
        p == listOf("wprm_recipe") -> search(r, user)
        p == listOf("taxonomies") -> ok(if ((r.q("type") ?: "wprm_recipe") != "wprm_recipe") JsonObject() else
            taxonomies.keySet().associateWith { t -> mapOf("name" to taxonomies[t].asJsonObject["name"].asString, "slug" to t,
                "description" to "", "types" to listOf("wprm_recipe"), "rest_base" to t) })
        p.size == 1 && taxonomies.has(p[0]) -> {
            // All terms of the taxonomy come back at once, and X-WP-TotalPages is always 1,
            // because per_page and page are ignored. WordPress pages term lists at 10 per page by
            // default.
            val terms = taxonomies[p[0]].asJsonObject["terms"].asJsonObject.keySet().map { term(p[0], it.toLong(), true) }
            ok(terms, mapOf("X-WP-Total" to "${terms.size}", "X-WP-TotalPages" to "1"))
        }
        p.size == 2 && id != null && p[0] in setOf("wprm_ingredient", "wprm_equipment") -> entity(p[0], id)
        p.size == 2 && p[0] == "wprm_collection" -> data.getAsJsonArray("collections").map { it.asJsonObject }
            .firstOrNull { it["id"].asLong == id }?.let { c ->
                val items = c.getAsJsonArray("recipes").map { mapOf("recipeId" to it.asLong, "type" to "recipe") }
                ok(mapOf("id" to id, "title" to mapOf("rendered" to c["name"].asString),
                    "collection" to mapOf("id" to id, "name" to c["name"].asString, "nbrItems" to items.size, "items" to mapOf("0-0" to items))))
            } ?: notFound()
        // The image size is always reported as 800×600, whatever the PNG in uploads/ measures.
        // WordPress reports the dimensions of the uploaded file.
        p.size == 2 && p[0] == "media" -> data.getAsJsonObject("media")["$id"]?.let {
            ok(mapOf("id" to id, "media_type" to "image", "source_url" to "${baseUrl}wp-content/uploads/${it.asString}",
                "media_details" to mapOf("width" to 800, "height" to 600)))
        } ?: notFound()
        p.size == 2 && p[0] == "pages" -> data.getAsJsonArray("pages").map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }?.let {
            ok(mapOf("id" to id, "title" to mapOf("rendered" to it["title"].asString), "content" to mapOf("rendered" to it["content"].asString)))
        } ?: notFound()
        p.size == 2 && p[0] == "categories" -> categories().firstOrNull { it["id"].asLong == id }?.let {
            ok(mapOf("id" to id, "name" to it["name"].asString, "slug" to it["slug"].asString, "taxonomy" to "category",
                "count" to it.getAsJsonArray("posts").size()))
        } ?: wpError(404, "rest_term_invalid", "Term does not exist.")
        // Only category filters are read, and paging is ignored: every post of the matching
        // categories comes back in one response with X-WP-TotalPages 1. WordPress core returns 10
        // posts per page by default and also honours its other filters.
        p == listOf("posts") -> {
            val wanted = r.query.filterKeys { it.startsWith("categories") }.values.flatten().flatMap { it.split(',') }.mapNotNull { it.toLongOrNull() }
            val posts = categories().filter { wanted.isEmpty() || it["id"].asLong in wanted }.flatMap { it.getAsJsonArray("posts").map { p -> p.asJsonObject } }
            ok(posts.map { mapOf("id" to it["id"].asLong, "title" to mapOf("rendered" to it["title"].asString),
                "content" to mapOf("rendered" to it["content"].asString)) },
                mapOf("X-WP-Total" to "${posts.size}", "X-WP-TotalPages" to "1"))
        }
        else -> noRoute()
    }

    private fun categories() = data.getAsJsonArray("categories").map { it.asJsonObject }

    private fun term(tax: String, id: Long, withCount: Boolean = false): Map<String, Any?> {
        val name = taxonomies[tax].asJsonObject["terms"].asJsonObject["$id"].asString
        return mapOf("id" to id, "term_id" to id, "name" to name, "slug" to name.lowercase().replace(' ', '-'), "taxonomy" to tax) +
            (if (withCount) mapOf("count" to recipes.count { termIds(it, tax).contains(id) }, "description" to "") else emptyMap())
    }

    private fun termIds(recipe: JsonObject, tax: String): List<Long> =
        recipe.getAsJsonObject("terms").getAsJsonArray(tax)?.map { it.asLong } ?: emptyList()

    /** wprm_ingredient / wprm_equipment terms, named as in the recipes, with the image id WPRM keeps for them ("0" = none). */
    private fun entity(tax: String, id: Long): Reply {
        val list = if (tax == "wprm_ingredient") "ingredients" else "equipment"
        val uses = recipes.flatMap { it.getAsJsonArray(list).map { i -> i.asJsonObject } }.filter { it["id"]?.asLong == id }
        if (uses.isEmpty()) return wpError(404, "rest_term_invalid", "Term does not exist.")
        val image = data.getAsJsonObject(if (tax == "wprm_ingredient") "ingredientImages" else "equipmentImages")["$id"]?.asString ?: "0"
        return ok(mapOf("id" to id, "count" to uses.size, "description" to "", "name" to uses[0]["name"].asString, "taxonomy" to tax,
            (if (tax == "wprm_ingredient") "ingredient" else "equipment") to mapOf("image_id" to image)))
    }

    // --- recipe search: GET wp/v2/wprm_recipe?search=&{taxonomy}[]=&{taxonomy}_exclude[]=&include[]=&exclude[]=&page=&per_page= ---
    private fun search(r: Req, user: User?): Reply {
        fun ids(name: String): List<String>? = (r.query["$name[]"].orEmpty() + r.query[name].orEmpty()).flatMap { it.split(',') }
            .filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }
        val bad = listOf("include", "exclude").plus(taxonomies.keySet()).firstOrNull { n -> ids(n)?.any { it.toLongOrNull() == null } == true }
        val perPage = (r.q("per_page") ?: "10").toIntOrNull()
        val page = (r.q("page") ?: "1").toIntOrNull()
        if (bad != null || perPage == null || perPage !in 1..100 || page == null || page < 1)
            return wpError(400, "rest_invalid_param", "Invalid parameter(s): ${bad ?: "page, per_page"}")
        val words = r.q("search")?.lowercase()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        val include = ids("include")?.map { it.toLong() }
        val exclude = ids("exclude")?.map { it.toLong() }.orEmpty()
        val found = recipes.filter { rec ->
            val id = rec["id"].asLong
            val text = (listOf(rec["name"], rec["summary"]) + rec.getAsJsonArray("ingredients").map { it.asJsonObject["name"] })
                .joinToString(" ") { it?.asString.orEmpty() }.lowercase()
            (include == null || id in include) && id !in exclude && words.all { it in text } &&
                taxonomies.keySet().all { t -> ids(t)?.let { want -> termIds(rec, t).any { "$it" in want } } ?: true } &&
                taxonomies.keySet().all { t -> ids("${t}_exclude")?.let { no -> termIds(rec, t).none { "$it" in no } } ?: true }
        }
        val pages = (found.size + perPage - 1) / perPage
        val headers = mapOf("X-WP-Total" to "${found.size}", "X-WP-TotalPages" to "$pages")
        if (page > pages && found.isNotEmpty() && !emptyPastLastPage)
            return Reply(400, mapOf("code" to "rest_post_invalid_page_number",
                "message" to "The page number requested is larger than the number of pages available.", "data" to mapOf("status" to 400)), headers)
        return ok(found.drop((page - 1) * perPage).take(perPage).map { listItem(it, user) }, headers)
    }

    private fun listItem(rec: JsonObject, user: User?): Map<String, Any?> {
        val id = rec["id"].asLong
        val link = "${baseUrl}recipe/${rec["slug"].asString}/"
        val needed = rec.getAsJsonArray("products")?.map { it.asLong }.orEmpty()
        val memberpress = mapOf("products" to products().filter { it["id"].asLong in needed },
            "is_locked" to (needed.isNotEmpty() && needed.none { user?.products?.contains(it) == true }))
        val recipe = rec.deepCopy().apply {
            listOf("slug", "terms", "products", "ratings", "image").forEach { remove(it) }
            addProperty("link", link)
            addProperty("image_url", "${baseUrl}wp-content/uploads/${data.getAsJsonObject("media")[rec["image"].asString].asString}")
            var uid = 0L
            add("ingredients_flat", remove("ingredients").asJsonArray.onEach { i ->
                i.asJsonObject.apply { addProperty("uid", uid++); if (!has("type")) addProperty("type", "ingredient") }
            })
            uid = 0L
            getAsJsonArray("instructions").forEachIndexed { g, group ->
                group.asJsonObject.addProperty("uid", g)
                group.asJsonObject.getAsJsonArray("instructions").forEach { it.asJsonObject.addProperty("uid", uid++) }
            }
            add("tags", gson.toJsonTree(taxonomies.keySet().associate { t -> t.removePrefix("wprm_") to termIds(rec, t).map { term(t, it) } }))
            add("rating", gson.toJsonTree(ratingData(id, user)))
        }
        return mapOf("id" to id, "slug" to rec["slug"].asString, "link" to link, "title" to mapOf("rendered" to rec["name"].asString),
            "recipe" to recipe, "memberpress" to memberpress) + taxonomies.keySet().associateWith { termIds(rec, it) }
    }

    private fun ratingData(recipeId: Long, user: User?): Map<String, Any?> {
        val s = ratingSummary(recipeId, user)
        return mapOf("count" to "${s["count"]}", "total" to "${s["total"]}", "average" to "${s["average"]}",
            "user_ratings" to mapOf("count" to s["count"], "average" to s["average"]))
    }

    private fun ratingSummary(recipeId: Long, user: User?): Map<String, Any?> {
        val all = ratings[recipeId]!!.values
        val avg = if (all.isEmpty()) 0f else Math.round(all.sum() * 100f / all.size) / 100f
        return mapOf("count" to all.size, "total" to all.sum(), "average" to avg,
            "user" to (user?.let { ratings[recipeId]!!["user:${it.id}"] } ?: 0).toFloat())
    }

    // --- WP Recipe Maker: wp-recipe-maker/v1/... ---
    private fun wprm(r: Req, p: List<String>, id: Long?, user: User?): Reply {
        val known = { rid: Long? -> recipes.any { it["id"].asLong == rid } }
        val body = r.json()
        return when ("${r.method} ${p.dropLast(if (id != null) 1 else 0).joinToString("/")}") {
            "GET private-notes" -> if (!known(id)) notFound() else ok(notes[user!!.id to id!!] ?: "")
            "POST private-notes" -> if (!known(id)) notFound() else {
                notes[user!!.id to id!!] = body["notes"]?.asString.orEmpty(); ok(mapOf("success" to true))
            }
            "POST user-rating" -> {
                val stars = body.getAsJsonObject("data")?.get("rating")?.asString?.toIntOrNull()
                when {
                    !known(id) -> notFound()
                    stars == null || stars !in 1..5 -> wpError(400, "rest_invalid_param", "Invalid parameter(s): rating")
                    else -> {
                        ratings[id]!![user?.let { "user:${it.id}" } ?: "ip:${r.ex.remoteAddress.address.hostAddress}"] = stars
                        ok(ratingSummary(id!!, user))
                    }
                }
            }
            "GET rating/recipe" -> if (!known(id)) notFound() else ok(ratingSummary(id!!, user))
            "GET recipe-collections/user" -> if (id != user!!.id) wpError(403, "rest_forbidden", "Sorry, you are not allowed to do that.")
                else ok(collections(user))
            "POST recipe-collections/inbox" -> {
                val rid = body["recipeId"]?.asLong
                if (!known(rid)) notFound() else {
                    inbox.getOrPut(user!!.id) { LinkedHashMap() }[rid!!] = body["servings"]?.asInt ?: 0
                    ok(collections(user))
                }
            }
            "POST recipe-collections/remove" -> {
                if ((body["collection"]?.asString ?: "inbox") != "inbox") return wpError(404, "rest_invalid_collection", "Unknown collection.")
                body.getAsJsonArray("recipes")?.forEach { inbox[user!!.id]?.remove(it.asLong) }
                ok(collections(user!!))
            }
            else -> noRoute()
        }
    }

    private fun collections(user: User): Map<String, Any?> {
        val items = inbox[user.id].orEmpty().entries.mapIndexed { i, (rid, servings) ->
            val rec = recipes.first { it["id"].asLong == rid }
            mapOf("id" to i, "recipeId" to rid, "type" to "recipe", "name" to rec["name"].asString, "servings" to servings,
                "servingsUnit" to rec["servings_unit"]?.asString,
                "image" to "${baseUrl}wp-content/uploads/${data.getAsJsonObject("media")[rec["image"].asString].asString}")
        }
        return mapOf("inbox" to mapOf("id" to 0, "name" to "Inbox", "nbrItems" to items.size, "items" to mapOf("0-0" to items)),
            "pushedCollections" to emptyList<Any>(), "user" to emptyList<Any>())
    }
}
