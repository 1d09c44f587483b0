/*
 * Tests ECSTProvider against a MockWebServer that answers requests with queued responses in order:
 * first an envelope fetch, then the eCST post. Each case checks either the recorded requests or
 * the returned error message.
 */
package com.selmemex.ats.ecst

import com.google.gson.JsonObject
import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.model.*
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test

class ECSTProviderTest {

    private val server = MockWebServer()

    private fun enqueueEnvelope(envelope: String = "v1") = server.enqueue(MockResponse().setBody("""{"envelope":"$envelope"}"""))

    /**
     * Returns the error message, or null when posting succeeded; the default configuration has an
     * eCST ID and approved placement.
     */
    private fun post(configuration: Configuration? = Configuration("e1", true)) = runBlocking {
        val client = RetrofitClient(server.url("/").toString())
        ECSTProvider(client, ConfigurationProvider(configuration), EnvelopeProvider(client))
            .postECSTData(LReCSTData(JsonObject().apply { addProperty("score", 7) }), LegalRule.GDPR, Geolocation("DE"), 2, "a1")?.message
    }

    @Test
    fun postsTheDataWithAFreshEnvelope() {
        enqueueEnvelope()
        server.enqueue(MockResponse())
        assertNull(post())
        // The envelope request is recorded first, so the provider fetches before it posts.
        assertEquals("/envelope?legalRule=GDPR&country=DE&applicationType=2&applicationID=a1", server.takeRequest().path)
        with(server.takeRequest()) {
            assertEquals("/ecst/e1?envelopeType=selmemex&applicationID=a1", path)
            assertEquals("v1", getHeader("envelope"))
            assertEquals("""{"score":7}""", body.readUtf8())
        }
    }

    @Test
    fun returnsWhyItFailed() {
        // No response is queued here, so the provider must fail before any request.
        assertEquals("Configuration is unavailable.", post(null))
        enqueueEnvelope()
        // take(25) compares only the start of the message.
        assertEquals("Placement is not approved", post(Configuration("e1", false))?.take(25))
        enqueueEnvelope("")
        assertEquals("Envelope data is null", post()?.take(21))
        enqueueEnvelope()
        // A 403 with a body checks that the error message joins the response body and code.
        server.enqueue(MockResponse().setResponseCode(403).setBody("bad envelope"))
        assertEquals("Failed to post eCST data. bad envelope, response code: 403", post())
    }
}
