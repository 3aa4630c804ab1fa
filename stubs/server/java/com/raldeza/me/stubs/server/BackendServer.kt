/*
 * Backend replacement used by tests and the start command: one small HTTP server on 127.0.0.1 that
 * answers every endpoint of core/network/api (NetworkApi, AuthApi, TTAuthApi, AnalyticApi) relative to
 * baseUrl, and TikTok's oauth/access_token/ and v2/user/info/ relative to the same URL (point the app's
 * system properties app.backend.url and app.tiktok.url at baseUrl). State lives in memory (ServerState.kt),
 * seeded from seed.json; every answer is computed from that state and the request.
 * Creator endpoints need "Authorization: Bearer <jwt>" (the JWT this server issues; the "Bearer " prefix
 * may be left out); without a valid one they answer 401, and 401 too once the creator is deleted.
 * Error bodies are {"title","detail"} (+ "violations" [{"propertyPath","message"}] on 422).
 */
package com.raldeza.me.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BackendServer(seedJson: String = defaultSeed()) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val seed = json.decodeFromString(Seed.serializer(), seedJson)

    val creators = linkedMapOf<Long, Creator>().apply { seed.creators.forEach { put(it.id, it) } }
    val interests = seed.interests.toMutableList()
    val announcements = seed.announcements.toMutableList()
    val trendingSounds = seed.trendingSounds.toMutableList()
    val helpItems = seed.help.toMutableList()
    val surveyQuestions = seed.survey.toMutableList()
    /** Uploaded files (covers, analytics screenshots) by name, served at files/{name}. */
    val files = mutableMapOf<String, ByteArray>()
    /** The TikTok account any authorization code is exchanged for; set it to sign in as someone else. */
    var loginOpenId: String = seed.creators.first().tiktok.openId

    private var refusingTokenExchange = false
    private var nextId = 90_000L
    /** New creators (a sign-in with an unknown TikTok account) get fresh ids, never a deleted one's. */
    private var lastCreatorId = creators.keys.max()
    private var server: HttpServer? = null
    lateinit var baseUrl: String
        private set

    fun start(port: Int = 0): BackendServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-replacement").apply { isDaemon = true } }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---- accessors for tests ----
    fun creator(id: Long = creators.keys.first()): Creator = creators.getValue(id)
    fun campaignsOf(status: String, creatorId: Long = creator().id) = creator(creatorId).activities.filter { it.status == status }
    fun activity(id: Long, creatorId: Long = creator().id) = creator(creatorId).activities.first { it.id == id }
    val contacts get() = creator().contacts
    val subscriptions get() = creator().subscriptions
    val devices get() = creator().devices
    val payouts get() = creator().payouts
    val covers get() = creator().covers
    val surveyAnswers get() = creator().surveyAnswers
    fun setContactVerified(type: String = "email", verified: Boolean = true, creatorId: Long = creator().id) {
        synchronized(this) { creator(creatorId).contacts.first { it.type == type }.isVerified = verified }
    }
    /** While on, the TikTok code exchanges (oauth/access_token/ and TTAuthApi's tiktok) answer an error. */
    fun refuseTokenExchange(refuse: Boolean) { refusingTokenExchange = refuse }

    /** The JWT the authentication endpoints hand out for this creator. */
    fun jwtFor(creatorId: Long): String {
        val now = System.currentTimeMillis() / 1000
        val header = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = b64(buildJsonObject { put("id", creatorId.toString()); put("iat", now); put("exp", now + 30 * 86_400) }.toString().toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The TikTok access token a code exchange hands out for this open id (refresh token: [tikTokRefreshToken]). */
    fun tikTokAccessToken(openId: String = loginOpenId) = "act.${b64(openId.toByteArray())}.${sign("act$openId").take(16)}"
    fun tikTokRefreshToken(openId: String = loginOpenId) = "rft.${b64(openId.toByteArray())}.${sign("rft$openId").take(16)}"

    // ---- plumbing ----
    private class Fail(val code: Int, val title: String, val detail: String, val violations: List<Pair<String, String>> = emptyList()) : Exception(detail)
    private class Reply(val code: Int, val body: JsonElement? = null, val bytes: ByteArray? = null, val type: String = "application/json")
    private class Part(val name: String?, val fileName: String?, val bytes: ByteArray)

    private fun fail(code: Int, detail: String, vararg violations: Pair<String, String>): Nothing =
        throw Fail(code, TITLES[code] ?: "Error", detail, violations.toList())

    private inner class Call(val ex: HttpExchange) {
        val method: String = ex.requestMethod
        val segments = ex.requestURI.rawPath.trim('/').removePrefix("api/").split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val bytes: ByteArray = ex.requestBody.readBytes()
        val contentType: String = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        var params = mapOf<String, String>()
        val element: JsonElement by lazy {
            runCatching { json.parseToJsonElement(String(bytes, Charsets.UTF_8)) }.getOrElse { fail(400, "The body is not JSON") }
        }
        val body: JsonObject get() = element as? JsonObject ?: fail(400, "The body is not a JSON object")
        fun str(key: String) = (body[key] as? JsonPrimitive)?.contentOrNull
        fun bearer() = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        /** The signed-in creator; the {id} of the path, if any, must be theirs. */
        fun me(): Creator {
            val token = bearer() ?: fail(401, "JWT Token not found")
            val id = verifyJwt(token) ?: fail(401, "Invalid JWT Token")
            val creator = creators[id] ?: fail(401, "Creator not found")
            params["id"]?.let { if (it.toLongOrNull() != id) fail(if (it.toLongOrNull() in creators) 403 else 404, "Creator $it not found") }
            return creator
        }
        fun parts(): List<Part> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) return emptyList()
            return String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { chunk ->
                val i = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val disposition = chunk.substring(0, i)
                Part(
                    Regex(";\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                    Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                    chunk.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
                )
            }
        }
    }

    private class Route(val method: String, val pattern: String, val action: (Call) -> Reply)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val call = Call(ex)
            synchronized(this) { dispatch(call) }
        } catch (f: Fail) {
            Reply(f.code, buildJsonObject {
                put("title", f.title)
                put("detail", f.detail)
                if (f.code == 422) putJsonArray("violations") {
                    f.violations.forEach { (path, message) -> add(buildJsonObject { put("propertyPath", path); put("message", message) }) }
                }
            })
        } catch (e: Exception) {
            Reply(500, buildJsonObject { put("title", "Error"); put("detail", e.toString()) })
        }
        val out = reply.bytes ?: reply.body?.toString()?.replace("{{base}}/", baseUrl)?.toByteArray()
        ex.responseHeaders.add("Content-Type", reply.type)
        if (out == null || out.isEmpty()) ex.sendResponseHeaders(reply.code, -1)
        else {
            ex.sendResponseHeaders(reply.code, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        ex.close()
    }

    private fun dispatch(call: Call): Reply {
        val matching = routes.mapNotNull { route ->
            val p = route.pattern.split('/')
            if (p.size != call.segments.size) return@mapNotNull null
            val params = mutableMapOf<String, String>()
            for ((a, b) in p.zip(call.segments)) {
                if (a.startsWith("{")) params[a.trim('{', '}')] = b else if (a != b) return@mapNotNull null
            }
            route to params
        }
        if (matching.isEmpty()) fail(404, "No route for ${call.segments.joinToString("/")}")
        val (route, params) = matching.firstOrNull { it.first.method == call.method } ?: fail(405, "Method ${call.method} not allowed")
        call.params = params
        return route.action(call)
    }

    private fun ok(body: JsonElement, code: Int = 200) = Reply(code, body)
    private inline fun <reified T> okOf(value: T, code: Int = 200) = Reply(code, json.encodeToJsonElement(value))
    private val noContent get() = Reply(204)
    private fun now(plusDays: Int = 0) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() + plusDays * 86_400_000L))

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    private fun sign(text: String) =
        b64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SECRET, "HmacSHA256")) }.doFinal(text.toByteArray()))

    private fun verifyJwt(token: String): Long? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        return runCatching {
            json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject["id"]!!.jsonPrimitive.content.toLong()
        }.getOrNull()
    }

    /** The open id a TikTok access token was issued for, or null. */
    private fun openIdOf(accessToken: String?): String? {
        // A token is rebuilt from the open id alone, so it is accepted for as long as the server
        // runs. TikTok's access tokens expire, after the 86,400 seconds that the code exchange
        // reports.
        val openId = accessToken?.split('.')?.getOrNull(1)?.let { runCatching { String(Base64.getUrlDecoder().decode(it)) }.getOrNull() }
        return openId?.takeIf { accessToken == tikTokAccessToken(it) }
    }

    private fun tikTokAccount(openId: String) =
        creators.values.firstOrNull { it.tiktok.openId == openId }?.tiktok ?: TikTokAccount(openId, openId)

    /**
     * Any non-blank code is exchanged for loginOpenId, however often it is sent and whoever sends
     * it. TikTok's authorization codes are single-use and belong to the account that authorized
     * them.
     */
    private fun exchangeCode(call: Call): String {
        val code = call.query["code"] ?: when {
            call.contentType.startsWith("application/x-www-form-urlencoded") -> String(call.bytes).split('&')
                .firstOrNull { it.startsWith("code=") }?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            else -> call.str("code")
        }
        if (refusingTokenExchange) fail(400, "Authorization code is expired.")
        if (code.isNullOrBlank()) fail(400, "Missing authorization code.")
        return loginOpenId
    }

    private fun authenticate(call: Call): Reply {
        val token = call.str("accessToken") ?: call.str("tickTokToken")
        val openId = openIdOf(token)?.takeIf { call.str("openId") in listOf(null, it) } ?: fail(401, "Invalid TikTok token")
        val creator = creators.values.firstOrNull { it.tiktok.openId == openId }
            ?: Creator(id = ++lastCreatorId, tiktok = TikTokAccount(openId, openId)).also { creators[it.id] = it }
        return ok(buildJsonObject { put("token", jwtFor(creator.id)) })
    }

    private fun creatorJson(c: Creator) = buildJsonObject {
        put("id", c.id)
        put("username", c.tiktok.displayName)
        put("gender", c.profile.gender)
        put("birthday", c.profile.birthday.orEmpty())
        put("followers", c.followers)
        put("averageViews", c.averageViews)
        put("videos", c.videos)
        put("phoneNotifyCampaigns", "campaign_sms" in c.subscriptions)
        put("emailNotifyCampaigns", "campaign_email" in c.subscriptions)
        put("emailNotifyNewsletter", "newsletter_email" in c.subscriptions)
        put("vip", c.vip)
        put("darkTheme", c.darkTheme)
        put("bio", c.profile.bio.orEmpty())
        put("facebook", c.profile.facebook.orEmpty())
        put("youtube", c.profile.youtube.orEmpty())
        put("instagram", c.profile.instagram.orEmpty())
        put("paypalId", c.paypalId)
        put("isVerified", c.isVerified)
        put("isSurveyRequired", c.isSurveyRequired)
    }

    private fun profileJson(c: Creator) = JsonObject(mapOf("id" to JsonPrimitive(c.id)) + json.encodeToJsonElement(c.profile).jsonObject)

    /** PUT and merge-patch alike: the keys sent replace the stored ones, a null removes the value. */
    private fun updateProfile(call: Call): Reply {
        val c = call.me()
        val current = json.encodeToJsonElement(c.profile).jsonObject
        val merged = JsonObject(current + call.body.filterKeys { it in current })
        call.body["minFlatFee"]?.let { c.minFlatFee = (it as? JsonPrimitive)?.contentOrNull?.toLongOrNull() }
        call.body["isShowLessThanFlatFee"]?.let { c.isShowLessThanFlatFee = (it as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull() }
        c.profile = runCatching { json.decodeFromJsonElement<Profile>(merged) }.getOrElse { fail(422, "Invalid profile", "gender" to "This value should not be null.") }
        return ok(profileJson(c))
    }

    private fun activityOf(c: Creator, id: Long?) =
        c.activities.firstOrNull { it.id == id && it.status in STATUSES } ?: fail(404, "Activity $id not found")

    private fun counters(c: Creator) = JsonArray(STATUSES.map { s -> buildJsonObject { put("type", s); put("count", c.activities.count { it.status == s }) } })

    private fun saveFile(name: String, bytes: ByteArray): String {
        files[name] = bytes
        return "${baseUrl}files/$name"
    }

    /** The image of a JSON upload body: the first string value other than "type", base64-decoded. */
    private fun base64Image(call: Call) = call.body.filterKeys { it != "type" }.values
        .firstNotNullOfOrNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }
        ?.let { runCatching { Base64.getMimeDecoder().decode(it.substringAfter("base64,")) }.getOrNull() }
        ?.takeIf { it.isNotEmpty() }

    private fun analyticsStatus(c: Creator) = buildJsonObject {
        val statuses = c.analytics.flatMap { it.items }.map { it.status }
        val status = when {
            statuses.isNotEmpty() && statuses.all { it == "valid" } -> "ALL_GOOD"
            statuses.none { it == "valid" } -> "NO_ANALYTICS"
            else -> "PROBLEMS"
        }
        put("id", c.id)
        put("status", status)
        put("text", mapOf("ALL_GOOD" to "All analytics are up to date", "NO_ANALYTICS" to "Upload your analytics screenshots")[status]
            ?: "Some analytics screenshots are missing or expired")
    }

    private val routes: List<Route> = listOf(
        // ---- authentication (AuthApi, TTAuthApi) and TikTok's hosts ----
        Route("POST", "v1/authentication-by-tiktok-token") { authenticate(it) },
        Route("POST", "v1/authentication-by/tiktok") { authenticate(it) },
        Route("GET", "tiktok") { call ->
            val openId = exchangeCode(call)
            ok(buildJsonObject {
                put("access_token", tikTokAccessToken(openId)); put("open_id", openId); put("refresh_token", tikTokRefreshToken(openId))
            })
        },
        Route("POST", "oauth/access_token") { call ->
            val openId = try { exchangeCode(call) } catch (f: Fail) {
                return@Route ok(buildJsonObject {
                    putJsonObject("data") { put("error_code", 10007); put("description", f.detail) }; put("message", "error")
                }, 400)
            }
            ok(buildJsonObject {
                putJsonObject("data") {
                    put("open_id", openId); put("access_token", tikTokAccessToken(openId)); put("expires_in", 86_400)
                    put("refresh_token", tikTokRefreshToken(openId)); put("refresh_expires_in", 31_536_000); put("scope", "user.info.basic")
                }
                put("message", "success")
            })
        },
        Route("GET", "v2/user/info") { call ->
            val openId = openIdOf(call.bearer()) ?: return@Route ok(buildJsonObject {
                putJsonObject("error") { put("code", "access_token_invalid"); put("message", "The access token is invalid or not found in the request.") }
            }, 401)
            val account = tikTokAccount(openId)
            // Always answers these three fields and no error object. TikTok's v2 user info returns
            // only the fields named in its fields query parameter, and on success it adds an error
            // object whose code is "ok".
            ok(buildJsonObject {
                putJsonObject("data") {
                    putJsonObject("user") {
                        put("avatar_url", account.avatarUrl); put("avatar_url_100", account.avatarUrl100); put("display_name", account.displayName)
                    }
                }
            })
        },
        Route("GET", "files/{name}") { call ->
            val name = call.params.getValue("name")
            Reply(200, bytes = files[name] ?: PLACEHOLDER_PNG, type = if (name.endsWith(".jpg")) "image/jpeg" else "image/png")
        },
        Route("GET", "v1/rosters") { okOf(interests) },

        // ---- creator, profile, dashboard ----
        Route("GET", "v1/creators/profiles/{id}") { ok(profileJson(it.me())) },
        Route("PUT", "v1/creators/profiles/{id}") { updateProfile(it) },
        Route("PATCH", "v1/creators/profiles/{id}") { updateProfile(it) },
        Route("GET", "v1/creators/dashboards/{id}") { call ->
            val c = call.me()
            ok(JsonObject(mapOf("id" to JsonPrimitive(c.id)) + json.encodeToJsonElement(c.dashboard).jsonObject))
        },
        Route("GET", "v1/creators/{id}") { ok(creatorJson(it.me())) },
        Route("DELETE", "v1/creators/{id}") { creators.remove(it.me().id); noContent },
        Route("POST", "v1/creators/{id}/geolocation") { call ->
            val c = call.me()
            val lat = call.body["lat"] ?: call.body["latitude"] ?: fail(422, "Missing latitude", "lat" to "This value should not be blank.")
            val lng = call.body["lng"] ?: call.body["longitude"] ?: fail(422, "Missing longitude", "lng" to "This value should not be blank.")
            c.geolocations += call.body
            ok(buildJsonObject { put("latitude", lat); put("longitude", lng) })
        },

        // ---- rosters ----
        Route("GET", "v1/creators/{id}/rosters") { call ->
            val c = call.me()
            okOf(c.rosters.mapNotNull { id -> interests.firstOrNull { it.id == id } })
        },
        Route("POST", "v1/creators/{id}/rosters") { call ->
            val c = call.me()
            val array = call.element as? JsonArray ?: call.body.values.firstOrNull { it is JsonArray } as? JsonArray
                ?: fail(422, "No rosters sent", "rosters" to "This value should not be blank.")
            val ids = array.map { it.jsonPrimitive.content.toIntOrNull() ?: fail(422, "Invalid roster id", "rosters" to "Invalid id") }
            ids.firstOrNull { id -> interests.none { it.id == id } }?.let { fail(422, "Unknown roster $it", "rosters" to "Unknown roster $it") }
            c.rosters.clear(); c.rosters += ids
            ok(call.element)
        },

        // ---- contacts ----
        Route("GET", "v1/creators/{id}/contacts") { okOf(it.me().contacts) },
        Route("GET", "v1/creators/{id}/contacts/{type}") { call ->
            val type = call.params.getValue("type")
            okOf(call.me().contacts.firstOrNull { it.type == type } ?: fail(404, "Contact $type not found"))
        },
        Route("POST", "v1/creators/{id}/contacts") { call ->
            val c = call.me()
            val type = call.str("type")?.takeIf { it == "email" || it == "phone" } ?: fail(422, "Invalid contact type", "type" to "The value you selected is not a valid choice.")
            val value = call.str("value")?.takeIf { it.isNotBlank() } ?: fail(422, "Invalid contact value", "value" to "This value should not be blank.")
            val contact = c.contacts.firstOrNull { it.type == type } ?: Contact(type, value).also { c.contacts += it }
            if (contact.value != value) { contact.value = value; contact.isVerified = false }
            okOf(contact, 201)
        },
        Route("POST", "v1/creators/{id}/send-verification-code") { call ->
            val c = call.me()
            val type = call.str("contactType") ?: fail(422, "Missing contact type", "contactType" to "This value should not be blank.")
            if (c.contacts.none { it.type == type }) fail(422, "No $type contact to verify", "contactType" to "Contact not found.")
            c.verificationCodes[type] = (1000..9999).random().toString()
            ok(buildJsonObject { put("contactType", type) })
        },
        Route("POST", "v1/creators/{id}/verify-contacts") { call ->
            val c = call.me()
            val type = call.str("type")
            val contact = c.contacts.firstOrNull { it.type == type } ?: fail(422, "Contact $type not found", "type" to "Contact not found.")
            if (call.str("code") == null || call.str("code") != c.verificationCodes[type]) fail(422, "Invalid verification code", "code" to "Invalid code.")
            contact.isVerified = true
            c.verificationCodes.remove(type)
            ok(call.body)
        },

        // ---- subscriptions ----
        Route("GET", "v1/creators/{id}/subscriptions") { call -> ok(JsonArray(call.me().subscriptions.map { buildJsonObject { put("subscriptionId", it) } })) },
        Route("POST", "v1/creators/{id}/subscriptions") { call ->
            val c = call.me()
            val id = call.str("subscriptionId")?.takeIf { it.isNotBlank() } ?: fail(422, "Missing subscription", "subscriptionId" to "This value should not be blank.")
            if (id !in c.subscriptions) c.subscriptions += id
            ok(buildJsonObject { put("subscriptionId", id) }, 201)
        },
        Route("DELETE", "v1/creators/{id}/subscriptions/{subscriptionId}") { call ->
            if (!call.me().subscriptions.remove(call.params["subscriptionId"])) fail(404, "Subscription not found")
            noContent
        },

        // ---- feeds ----
        Route("GET", "v1/creators/{id}/announcement-notifications") { it.me(); ok(JsonArray(announcements)) },
        Route("GET", "v1/creators/{id}/announcement-trending-sounds") { it.me(); ok(JsonArray(trendingSounds)) },
        Route("GET", "v1/creators/{id}/help") { it.me(); ok(JsonArray(helpItems)) },
        Route("GET", "v1/creators/{id}/badges") { ok(JsonArray(it.me().badges)) },

        // ---- money ----
        Route("GET", "v1/creators/{id}/payment-history") { call -> ok(buildJsonObject { put("items", json.encodeToJsonElement(call.me().transactions)) }) },
        Route("POST", "v1/creators/{id}/get-paid") { call ->
            val c = call.me()
            if (c.contacts.none { it.type == "email" && it.isVerified }) fail(422, CONTACT_NOT_VERIFIED, "email" to CONTACT_NOT_VERIFIED)
            val email = call.str("email")?.takeIf { it.isNotBlank() } ?: fail(422, "Missing e-mail", "email" to "This value should not be blank.")
            val amount = c.dashboard.balance
            c.payouts += Payout(email, amount, now())
            c.transactions.add(0, Transaction(++nextId, amount, now()))
            c.dashboard.balance = 0.0
            c.paypalId = email
            ok(buildJsonObject { put("email", email) })
        },

        Route("GET", "v1/creators/{id}/referral-statistics") { call ->
            val c = call.me()
            ok(buildJsonObject { put("id", c.id); put("totalEarning", c.referrals.sumOf { it.amount }); put("referralCode", c.referralCode) })
        },
        Route("GET", "v1/creators/{id}/referrals") { call ->
            val c = call.me()
            ok(buildJsonObject {
                put("items", json.encodeToJsonElement(c.referrals.take(30))); put("currentPage", 1); put("itemsPerPage", 30); put("totalItems", c.referrals.size)
            })
        },

        // ---- campaigns / activities ----
        Route("GET", "v1/creators/{id}/activities/{key}") { call ->
            val c = call.me()
            val key = call.params.getValue("key")
            if (key in STATUSES) ok(buildJsonObject { put("items", json.encodeToJsonElement(c.activities.filter { it.status == key })) })
            else okOf(activityOf(c, key.toLongOrNull()))
        },
        Route("GET", "v1/creators/{id}/activity-counters") { ok(counters(it.me())) },
        Route("POST", "v1/creators/{id}/accept-campaigns") { call ->
            val c = call.me()
            val campaignId = call.str("campaignId")?.toLongOrNull()
            val accepted = call.str("accepted")?.toBooleanStrictOrNull() ?: fail(422, "Missing accepted", "accepted" to "This value should not be null.")
            val activity = c.activities.firstOrNull { it.campaignId == campaignId && it.status == "inbox" } ?: fail(404, "Campaign $campaignId not in inbox")
            activity.status = if (accepted) "accepted" else "declined"
            ok(call.body)
        },
        Route("POST", "v1/creators/{id}/campaign-videos") { call ->
            val c = call.me()
            val campaignId = call.str("campaignId")?.toLongOrNull()
            val activity = c.activities.firstOrNull { it.campaignId == campaignId && it.status in STATUSES } ?: fail(404, "Campaign $campaignId not found")
            val url = call.str("videoUrl")?.takeIf { it.isNotBlank() } ?: fail(422, "Missing video link", "videoUrl" to "This value should not be blank.")
            activity.videoUrls += url
            activity.videoStatus = "pending"
            ok(call.body, 201)
        },
        Route("POST", "v1/creators/{id}/activity-boost-codes") { call ->
            val activity = activityOf(call.me(), call.str("activityId")?.toLongOrNull())
            val code = call.str("boostCode")?.takeIf { it.isNotBlank() } ?: fail(422, "Missing boost code", "boostCode" to "This value should not be blank.")
            activity.boostCodes += code
            activity.boostStatus = "requested"
            ok(call.body, 201)
        },
        Route("POST", "v2/creator/activities/{activityId}/draft-video") { call ->
            val activity = activityOf(call.me(), call.params["activityId"]?.toLongOrNull())
            val part = call.parts().firstOrNull { it.name == "videoFile" } ?: fail(422, "Missing video file", "videoFile" to "This value should not be blank.")
            activity.drafts += part.fileName ?: "videoFile"
            activity.videoStatus = "draft_pending"
            noContent
        },

        // ---- survey ----
        Route("GET", "v2/creator/survey") { it.me(); ok(JsonArray(surveyQuestions)) },
        Route("POST", "v2/creator/survey") { call ->
            val c = call.me()
            val questions = call.body["questions"] as? JsonArray ?: fail(422, "Missing questions", "questions" to "This value should not be blank.")
            val known = surveyQuestions.map { it["id"]?.jsonPrimitive?.content?.toInt() }
            val answers = questions.map { q ->
                val id = q.jsonObject["questionId"]?.jsonPrimitive?.content?.toIntOrNull()?.takeIf { it in known }
                    ?: fail(422, "Unknown question", "questions" to "Unknown question ${q.jsonObject["questionId"]}")
                id to q.jsonObject
            }
            c.surveyAnswers.putAll(answers)
            c.isSurveyRequired = false
            ok(call.body, 201)
        },

        // ---- cover images ----
        Route("POST", "v1/creators/{id}/cover-images") { call ->
            val c = call.me()
            val image = if (call.contentType.startsWith("multipart/")) call.parts().firstOrNull { it.bytes.isNotEmpty() }?.bytes else base64Image(call)
            image ?: fail(422, "Missing image", "file" to "This value should not be blank.")
            val id = ++nextId
            c.covers.clear()
            c.covers += Cover(id, saveFile("cover-$id.jpg", image))
            ok(buildJsonObject { put("id", id); put("uri", c.covers.last().uri) }, 201)
        },
        // the app asks for its cover with its own id as imageId: that id stands for the current cover
        Route("GET", "v1/creators/{id}/cover-images/{imageId}") { call ->
            val c = call.me()
            val id = call.params["imageId"]?.toLongOrNull()
            val cover = c.covers.firstOrNull { it.id == id } ?: c.covers.lastOrNull()?.takeIf { id == c.id } ?: fail(404, "Cover image not found")
            ok(buildJsonObject { put("id", cover.id); put("uri", cover.uri) })
        },
        Route("DELETE", "v1/creators/{id}/cover-images/{imageId}") { call ->
            val c = call.me()
            val id = call.params["imageId"]?.toLongOrNull()
            val cover = c.covers.firstOrNull { it.id == id } ?: c.covers.lastOrNull()?.takeIf { id == c.id } ?: fail(404, "Cover image not found")
            c.covers.remove(cover)
            noContent
        },

        // ---- push devices ----
        Route("POST", "v1/creators/{id}/devices") { call ->
            val c = call.me()
            val deviceId = call.str("deviceId")?.takeIf { it.isNotBlank() } ?: fail(422, "Missing deviceId", "deviceId" to "This value should not be blank.")
            c.devices[deviceId] = call.body
            ok(call.body, 201)
        },
        Route("GET", "v1/creators/{id}/devices/{deviceId}") { call ->
            ok(call.me().devices[call.params["deviceId"]] ?: fail(404, "Device not found"))
        },
        Route("PUT", "v1/creators/{id}/devices/{deviceId}") { call ->
            val c = call.me()
            c.devices[call.params.getValue("deviceId")] = call.body
            ok(call.body)
        },

        // ---- analytics (AnalyticApi) ----
        Route("POST", "v1/creators/{id}/upload-analytics-screenshot") { call ->
            val c = call.me()
            val type = call.str("type")
            val item = c.analytics.flatMap { it.items }.firstOrNull { it.key == type }
            val image = base64Image(call)
            if (item == null || image == null) return@Route ok(buildJsonObject {
                put("validation", false)
                put("detail", if (item == null) "Unknown analytics type $type" else "The screenshot could not be read")
                put("error", "invalid_screenshot")
            })
            item.imageUrl = saveFile("analytics-${c.id}-${item.key}.jpg", image)
            item.status = "valid"
            item.expiresAt = now(plusDays = 30)
            ok(buildJsonObject { put("validation", true); put("url", item.imageUrl); put("expiresAt", item.expiresAt) })
        },
        Route("GET", "v1/creators/{id}/get-analytics-blocks") { call ->
            val c = call.me()
            ok(buildJsonObject { put("blocks", json.encodeToJsonElement(c.analytics)); put("id", c.id) })
        },
        Route("GET", "v1/creators/{id}/get-analytics-status") { ok(analyticsStatus(it.me())) },
    )

    companion object {
        val STATUSES = listOf("inbox", "accepted", "active", "completed")
        /** The text of the app's ContactNotVerifiedException. */
        const val CONTACT_NOT_VERIFIED = "Please verify your email and phone number in settings to get paid."
        private val TITLES = mapOf(400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden", 404 to "Not Found",
            405 to "Method Not Allowed", 422 to "Unprocessable Entity")
        private val SECRET = "backend-replacement-secret".toByteArray()
        private val PLACEHOLDER_PNG = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")

        fun defaultSeed(): String = BackendServer::class.java.getResource("seed.json")!!.readText()

        /** Start command: `BackendServer [port]` (default 0 = any free port); prints the base URL and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("BACKEND_URL=${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
