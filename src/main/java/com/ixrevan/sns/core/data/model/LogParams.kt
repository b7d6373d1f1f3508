/*
 * Collects optional log fields and turns them into a string map. The mapper merges alias pairs
 * (file and fileName, applicantId and uid, stackTrace and exception) into one key each.
 */
package com.ixrevan.sns.core.data.model

/**
 * Fields of one remote log record; each caller fills the ones it knows.
 */
data class LogParams(
    val event: String? = null,
    val message: String? = null,
    val throwable: Throwable? = null,
    val file: String? = null,
    val applicantId: String? = null,
    val extra: String? = null,
    val stackTrace: String? = null,
    val tag: String? = null,
    val fileName: String? = null,
    val uid: String? = null,
    val body: String? = null,
    val exception: String? = null,
)

object LogParamsMapper {

    /**
     * Absent fields add no key. When both fields of a pair are set, the first wins, e.g. file "a"
     * with fileName "b" gives file=a. The throwable is stored through toString.
     */
    fun map(params: LogParams): Map<String, String> = listOfNotNull(
        params.event?.let { "event" to it },
        params.message?.let { "message" to it },
        params.throwable?.let { "throwable" to it.toString() },
        (params.file ?: params.fileName)?.let { "file" to it },
        (params.applicantId ?: params.uid)?.let { "applicantId" to it },
        params.extra?.let { "extra" to it },
        (params.stackTrace ?: params.exception)?.let { "stackTrace" to it },
        params.tag?.let { "tag" to it },
        params.body?.let { "body" to it },
    ).toMap()

    /**
     * An alias of map.
     */
    fun toMap(params: LogParams): Map<String, String> = map(params)
}
