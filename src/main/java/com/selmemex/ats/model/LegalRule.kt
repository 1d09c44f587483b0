package com.selmemex.ats.model

/** Privacy rules that may apply to the user. */
enum class LegalRule { GDPR }
