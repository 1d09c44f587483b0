package com.selmemex.ats.model

import com.google.gson.JsonObject

/** eCST data to post, as the eCST JSON object. */
class LReCSTData(val eCSTObject: JsonObject?)
