/*
 * Gson reads the JSON key "unique_password" into a nullable property.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

data class NetworkActivationResponse(
    @SerializedName("unique_password") val uniquePassword: String?
)
