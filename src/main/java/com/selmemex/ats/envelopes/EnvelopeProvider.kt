/*
 * Fetches an envelope from the envelope endpoint, passing the caller's rule, country and
 * application details through to the service call.
 */
package com.selmemex.ats.envelopes

import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule

/** Class to provide envelopes through the [retrofitClient]. */
internal class EnvelopeProvider(private val retrofitClient: RetrofitClient) {

    /**
     * Only the geolocation's country code is sent, and a null geolocation sends no country.
     */
    suspend fun refreshEnvelopeForECST(
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ) = retrofitClient.getEnvelopeService()
        .getEnvelope(legalRule, geolocation?.countryCode, applicationType, applicationId)
}
