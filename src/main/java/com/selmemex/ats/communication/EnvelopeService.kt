/*
 * Declares a suspending Retrofit GET that fetches an envelope, parsed from JSON by the client's
 * converter.
 */
package com.selmemex.ats.communication

import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LegalRule
import retrofit2.http.*

/** Calls of the envelope endpoint. */
internal interface EnvelopeService {

    // Retrofit leaves out a query parameter whose value is null.
    @GET("envelope")
    suspend fun getEnvelope(
        @Query("legalRule") legalRule: LegalRule?,
        @Query("country") country: String?,
        @Query("applicationType") applicationType: Int,
        @Query("applicationID") applicationID: String?
    ): Envelope
}
