package com.selmemex.ats

import com.selmemex.ats.model.Configuration

/** Class to provide the access [configuration], null when it is not available. */
internal class ConfigurationProvider(private val configuration: Configuration?) {

    fun getConfiguration(): Configuration? = configuration
}
