/*
 * Asks the license server for a license for a key and maps the reply to a LicenseResult. A success
 * body yields a JwtLicense built from its licenseKey field, 4xx codes mean an invalid license,
 * other failures mean a server error, and I/O failures mean a connectivity error. All traffic goes
 * through a logging interceptor tagged licenses.
 */
package licensing

import java.io.IOException
import logging.HttpLogger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

class LicenseApiClient: LicenseApi {

    private val baseUrl: String = "https://license.vendor.example"

    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor(HttpLogger("licenses")))
        .build()

    override fun requestLicense(key: String): LicenseResult {
        val httpUrl = baseUrl.toHttpUrl().newBuilder()
            .addPathSegments("v1/licenses")
            .addEncodedPathSegment(key)
            .addPathSegment("key")
            .build()

        val jsonObject = JSONObject()
        jsonObject.put("subject", null)

        val requestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaType())

        val request = Request.Builder()
            .url(httpUrl)
            .post(requestBody)
            .build()

        try {
            // execute blocks the calling thread until the response arrives.
            val res = client.newCall(request).execute()
            return if (res.isSuccessful) {
                val bodyString: String = res.body?.string() ?: ""
                // A body without licenseKey makes getString throw JSONException, which is not an
                // IOException and so leaves this method.
                val licenseKey: String = JSONObject(bodyString).getString("licenseKey")
                LicenseResult.Success(license = JwtLicense(licenseKey))
            } else if (res.code in 400..499) {
                LicenseResult.InvalidLicense(res.message)
            } else {
                LicenseResult.ServerError(res.message)
            }
        } catch (e: IOException) {
            return LicenseResult.ConnectivityError(e)
        }
    }
}
