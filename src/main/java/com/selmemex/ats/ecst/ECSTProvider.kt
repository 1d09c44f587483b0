package com.selmemex.ats.ecst

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.LRError
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.model.EnvelopeType
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logE
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Class to provide all eCST calls.
 *
 * @property retrofitClient manages interactions with the ECST endpoint.
 * @property configurationProvider manages access configurations.
 * @property envelopeProvider manages envelopes.
 */
internal open class ECSTProvider(
    private val retrofitClient: RetrofitClient,
    private val configurationProvider: ConfigurationProvider?,
    private val envelopeProvider: EnvelopeProvider?
) {

    /**
     * Performs a request to the ECST service to send an eCST data object.
     *
     * Returns null on success, otherwise an [LRError] describing the failure.
     */
    open suspend fun postECSTData(
        eCSTData: LReCSTData,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ): LRError? {
        // Failures thrown while configuring, refreshing or sending are turned into an LRError
        // instead of propagating, cancellation aside, so callers only need to check the returned value.
        return try {
            // Returns if the configuration is not available
            val configuration = configurationProvider?.getConfiguration() ?: return LRError("Configuration is unavailable.")
            val ecstId = configuration.ecstId
            val isPlacementApproved = configuration.isPlacementApproved

            val envelopeData = envelopeProvider?.refreshEnvelopeForECST(
                legalRule,
                geolocation,
                applicationType,
                applicationId
            )?.envelope

            // Early error conditions
            when {
                // The order decides which error is returned when several conditions hold at once;
                // the first matching branch wins.
                eCSTData.eCSTObject == null -> return LRError("eCST data is null, can't post the data")
                // Only an explicit false blocks posting; a null approval flag falls through to the
                // remaining checks.
                isPlacementApproved == false -> return LRError("Placement is not approved yet. The eCST data will not be functionally posted to system.")
                ecstId == null -> return LRError("ecstId is null or empty, please check the configuration and eCST Subscription")
                // A missing provider and a null refresh result both end up here as a null
                // envelope. This check also lets the compiler treat envelopeData as non-null in
                // the call below.
                envelopeData.isNullOrEmpty() -> return LRError("Envelope data is null or empty, can't post the eCST Data")
                else -> logD(message = "Data sending to the eCST API: ${eCSTData.eCSTObject}")
            }

            // Sending the eCST data to SelmeMex
            val response = retrofitClient.getECSTService().logECSTData(
                ecstID = ecstId,
                envelopeType = EnvelopeType.SELMEMEX.code,
                envelope = envelopeData,
                applicationID = applicationId,
                requestBody = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    "${eCSTData.eCSTObject}"
                )
            )

            logD(message = "eCST URL: ${response.raw().request.url}")

            // Handling of the responses
            when {
                response.isSuccessful -> {
                    logD(message = "eCST Data successfully pushed - Response code: ${response.code()}")
                    null
                }
                else -> {
                    // If there is no error body, the message contains the text "null".
                    val errorMessage = "Failed to post eCST data. ${response.errorBody()?.string()}, " +
                        "response code: ${response.code()}"
                    logE(message = errorMessage)
                    LRError(errorMessage)
                }
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            val errorMessage = "Failed to post eCST data. $exception"
            logE(message = errorMessage)
            LRError(errorMessage)
        }
    }
}
