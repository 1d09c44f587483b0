/*
 * Declares a suspending Retrofit POST that sends eCST data to the endpoint for one eCST ID.
 */
package com.selmemex.ats.communication

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.*

/** Calls of the eCST endpoint. */
internal interface ECSTService {

    // Returns the raw Response, so a non-2xx status does not throw.
    @POST("ecst/{ecstID}")
    suspend fun logECSTData(
        @Path("ecstID") ecstID: String,
        @Query("envelopeType") envelopeType: String,
        @Header("envelope") envelope: String,
        @Query("applicationID") applicationID: String?,
        @Body requestBody: RequestBody
    ): Response<Unit>
}
