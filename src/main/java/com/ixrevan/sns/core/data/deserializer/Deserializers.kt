/*
 * Custom Gson adapters for two shapes of the required-documents answer. They only take effect once
 * they are registered with a GsonBuilder for their target types. Both delegate nested objects back
 * to the deserialization context, so one adapter can use the other.
 */
package com.ixrevan.sns.core.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc
import com.ixrevan.sns.core.data.model.remote.response.RequiredDocsResponse
import java.lang.reflect.Type

/** Reads the requiredIdDocsStatus object: each key an idDocSetType, each value its status or null. */
internal class RequiredDocsDeserializer : JsonDeserializer<RequiredDocsResponse> {
    /**
     * Each entry keeps its key even when the value is JSON null, so a step that has no submission
     * still appears in the map. For example, {"IDENTITY": null, "SELFIE": {...}} gives IDENTITY to
     * null and SELFIE to a parsed RemoteRequiredDoc. Non-null values go through
     * context.deserialize, so their nested imageReviewResults use the other adapter when it is
     * registered. A root that is not a JSON object makes asJsonObject throw.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RequiredDocsResponse =
        RequiredDocsResponse(json.asJsonObject.entrySet().associate { (key, value) ->
            key to if (value == null || value.isJsonNull) null else context.deserialize<RemoteRequiredDoc>(value, RemoteRequiredDoc::class.java)
        })
}

/** An image's review result arrives either as an object or as a bare answer string. */
internal class RemoteRequiredDocImagePreviewResultDeserializer : JsonDeserializer<RemoteRequiredDoc.ImageReviewResult> {
    /**
     * A primitive such as "GREEN" becomes reviewAnswer "GREEN" with no comment. In an object, a
     * key that is absent or JSON null leaves its field null; moderationComment is the field stored
     * as comment.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RemoteRequiredDoc.ImageReviewResult =
        if (json.isJsonPrimitive) RemoteRequiredDoc.ImageReviewResult(reviewAnswer = json.asString)
        else RemoteRequiredDoc.ImageReviewResult(
            reviewAnswer = json.asJsonObject.get("reviewAnswer")?.takeIf { !it.isJsonNull }?.asString,
            comment = json.asJsonObject.get("moderationComment")?.takeIf { !it.isJsonNull }?.asString
        )
}
