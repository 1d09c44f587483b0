package com.selmemex.ats.communication

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

/** Class to provide the services of the SelmeMex API at [baseUrl]. */
internal class RetrofitClient(baseUrl: String) {

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getECSTService() = retrofit.create<ECSTService>()

    fun getEnvelopeService() = retrofit.create<EnvelopeService>()
}
