/*
 * Carries the required id doc set type that starts a liveness session.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

class IdDocRequest(
    @SerializedName("idDocSetType")
    val idDocSetType: String
)
