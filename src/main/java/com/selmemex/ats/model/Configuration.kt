package com.selmemex.ats.model

/** Access configuration of the eCST subscription. */
class Configuration(val ecstId: String?, val isPlacementApproved: Boolean?)
