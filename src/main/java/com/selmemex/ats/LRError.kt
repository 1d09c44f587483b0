package com.selmemex.ats

/** Error returned by the SDK's calls, with its [message]. */
class LRError(val message: String)
