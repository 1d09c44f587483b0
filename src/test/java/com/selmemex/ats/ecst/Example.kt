package com.selmemex.ats.ecst

import com.google.gson.JsonParser
import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.model.*
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking

/** Posts the eCST JSON in args[1], or a null eCST object, to the API at args[0]. */
fun main(args: Array<String>) {
    val client = RetrofitClient(args[0])
    val provider = ECSTProvider(client, ConfigurationProvider(Configuration("e1", true)), EnvelopeProvider(client))
    val data = LReCSTData(args.getOrNull(1)?.let { JsonParser.parseString(it).asJsonObject })
    val error = runBlocking { provider.postECSTData(data, LegalRule.GDPR, Geolocation("DE"), 1, "example") }
    println(error?.message ?: "eCST data posted.")
    exitProcess(0)
}
