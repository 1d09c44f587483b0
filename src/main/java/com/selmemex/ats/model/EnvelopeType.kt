package com.selmemex.ats.model

/** Types of envelope, with their [code] in API calls. */
enum class EnvelopeType(val code: String) {
    SELMEMEX("selmemex")
}
