package com.selmemex.ats.model

/** Where the user is: the country's [countryCode]. */
class Geolocation(val countryCode: String)
