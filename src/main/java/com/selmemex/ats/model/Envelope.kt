package com.selmemex.ats.model

/** Envelope issued by the SelmeMex API. */
class Envelope(val envelope: String?)
