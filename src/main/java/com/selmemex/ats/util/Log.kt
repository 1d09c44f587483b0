/*
 * Routes debug messages to FINE and errors to SEVERE on one shared java.util.logging logger.
 */
package com.selmemex.ats.util

import java.util.logging.Logger

private val logger = Logger.getLogger("com.selmemex.ats")

internal fun logD(message: String) = logger.fine(message)

internal fun logE(message: String) = logger.severe(message)
