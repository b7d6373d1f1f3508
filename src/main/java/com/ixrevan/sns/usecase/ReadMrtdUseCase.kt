/*
 * Reads the data files from a chip document over an NFC IsoDep connection and submits them for an
 * applicant. invoke runs on the IO dispatcher and first opens a PassportService and selects the
 * applet. It then performs BAC with a key cut from the hex seed and checks access by reading
 * EF.COM. Next it reads EF.COM, EF.SOD and each file named in the COM tag list. Every file is
 * Base64-encoded into one list in read order and sent through ApplicantRepository, while failures
 * are logged locally and forwarded to ServiceLogger.
 */
package com.ixrevan.sns.usecase

import android.nfc.tech.IsoDep
import android.util.Base64
import android.util.Log
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.common.hexToBytes
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.logger.remote.ServiceLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber as Logger
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.AccessKeySpec
import org.jmrtd.BACKeySpec
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile

/**
 * Keeps no per-read state in fields; everything a read needs lives in invoke's locals.
 */
internal class ReadMrtdUseCase(
    private val applicantRepository: ApplicantRepository,
    private val logRepository: ServiceLogger,
) {
    /**
     * Outcome of invoke; it carries no detail, because causes go only to the loggers.
     */
    sealed class ReadResult {
        object Success : ReadResult()
        object Failure : ReadResult()
    }

    suspend operator fun invoke(
        applicantId: String,
        country: String,
        idDocType: String,
        tag: IsoDep,
        seed: String,
        imageId: String,
        progressCallback: (Int) -> Unit
    ): ReadResult {
        // Card I/O blocks, so the whole read runs on Dispatchers.IO, and the value of this block
        // is the ReadResult that invoke returns.
        return withContext(Dispatchers.IO) {
            try {
                val bytes = seed.hexToBytes()
                val cardService = CardService.getInstance(tag)
                val service = PassportService(cardService, 256, 223, false, false)
                service.open()
                val accessKey = PACEKeySpec(
                    bytes,
                    1.toByte()
                )
                // The BAC key is the first 16 bytes of the decoded seed; a seed shorter than 16
                // bytes makes copyOfRange throw, which the outer catch turns into Failure.
                val basicKeyData = bytes.copyOfRange(0, 16)
                val bacKey = BacKeySpec(basicKeyData)
                val files = mutableListOf<String>()
                // Order matters here: the applet is selected before BAC, and BAC runs before every
                // file read below, since those reads go through the session BAC sets up.
                service.sendSelectApplet(false)
                service.doBAC(bacKey)
                // tryBac already reports its own failure to ServiceLogger, so this branch only
                // returns.
                if (!tryBac(applicantId, service)) {
                    return@withContext ReadResult.Failure
                }
                val comFile = COMFile(service.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE))
                Logger.d("COM: $comFile")

                val sodFile = SODFile(service.getInputStream(PassportService.EF_SOD, PassportService.DEFAULT_MAX_BLOCKSIZE))
                Logger.d("SOD: $sodFile")
                logFailure(applicantId, "COM and SOD", "${comFile}; $sodFile", "")

                // Send the com and sod files first
                val comBase64 = Base64.encodeToString(comFile.encoded, Base64.NO_WRAP)
                files += comBase64
                val sodBase64 = Base64.encodeToString(sodFile.encoded, Base64.NO_WRAP)
                files += sodBase64

                // A Float, so that index / tagSize below is not integer division.
                val tagSize = comFile.tagList.size.toFloat()

                // Now let's read data files from chip
                comFile.tagList.map { tag ->
                    tag.toInt().tagToFileId()
                }.forEachIndexed { index, fileId ->
                    Logger.d("Reading ${fileId.toInt()}...")
                    // Progress is reported before each read; with 4 tags, indexes 0 to 3 report 0,
                    // 25, 50 and 75, so this loop never reports 100.
                    progressCallback(((index / tagSize) * 100).toInt())
                    // Tags outside tagToFileId's table become -1 and still get a read attempt;
                    // null results are skipped, so the list can be shorter than two plus the tag
                    // count.
                    val fileBase64 = readFile(applicantId, service, fileId)
                    if (fileBase64 != null) {
                        files += fileBase64
                    }
                }

                val response = applicantRepository.submitMrtdData(applicantId, imageId, country, idDocType, files)
                // Only a response code of 1 counts as success.
                return@withContext if (response.code == 1) ReadResult.Success else ReadResult.Failure
            } catch (e: Exception) {
                // Any exception ends here, including those readFile does not catch itself, and
                // control then falls through to Failure.
                Logger.e(e)
                reportError(applicantId, "invoke", e)
            }
            ReadResult.Failure
        }
    }

    private suspend fun reportError(
        applicantId: String,
        location: String,
        e: Exception,
    ) {
        // A null message is sent as an empty string, and the full stack trace goes along as text.
        logFailure(applicantId, location, e.message ?: "", Log.getStackTraceString(e))
    }

    private suspend fun logFailure(
        applicantId: String,
        location: String,
        message: String,
        stackTrace: String
    ) {
        // The event field carries the caller's location label, such as "invoke" or "readFile", and
        // the level is always Warn.
        logRepository.sendLog(
            LogLevel.Warn, LogParams(
                event = location,
                file = "ReadMRTDUseCase.kt",
                applicantId = applicantId,
                message = message,
                stackTrace = stackTrace
            )
        )
    }

    /**
     * Wraps ready-made key bytes as a BACKeySpec whose getKey returns them unchanged, with
     * algorithm "BAC".
     */
    private class BacKeySpec(private val keyData: ByteArray) : BACKeySpec {

        override fun getDocumentNumber(): String = ""

        override fun getDateOfBirth(): String = ""

        override fun getDateOfExpiry(): String = ""

        override fun getKey(): ByteArray = keyData

        override fun getAlgorithm(): String = "BAC"
    }

    /**
     * Maps a COM tag to a two-byte file id by table lookup; for example, 0x65 gives 0x0105, and
     * any tag outside the table gives -1.
     */
    private fun Int.tagToFileId(): Short {
        return when (this) {
            0x61 -> 0x0101
            0x63 -> 0x0103
            0x75 -> 0x0102
            0x76 -> 0x0104
            0x65 -> 0x0105
            0x66 -> 0x0106
            0x67 -> 0x0107
            0x68 -> 0x0108
            0x69 -> 0x0109
            0x6A -> 0x010A
            0x6B -> 0x010B
            0x6C -> 0x010C
            0x6D -> 0x010D
            0x6E -> 0x010E
            0x6F -> 0x010F
            0x70 -> 0x0110
            else -> -1
        }.toShort()
    }

    /**
     * Reads the whole file into memory and returns it Base64-encoded without line breaks, or null
     * when it is empty or a CardServiceException occurs; other exceptions propagate to invoke.
     */
    private suspend fun readFile(applicantId: String, passportService: PassportService, fid: Short): String? {
        try {
            val inputStream = passportService.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE)
            val bytes = inputStream.readBytes()
            inputStream.close()
            return if (bytes.isNotEmpty()) {
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            } else null
        } catch (e: CardServiceException) {
            Logger.e(e)
            reportError(applicantId, "readFile", e)
        }
        return null
    }

    private suspend fun tryPace(applicantId: String, passportService: PassportService, key: AccessKeySpec): Boolean {
        var paceSucceeded = false
        Logger.d("Trying PACE...")
        try {
            // Read the PACE parameters from EF.CardAccess
            val inputStream = passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE)
            val cardAccessFile = CardAccessFile(inputStream)
            // PACE info
            val securityInfoCollection = cardAccessFile.securityInfos
            var succeeded = false
            for (securityInfo in securityInfoCollection) {
                if (securityInfo is PACEInfo) {
                    val oid = securityInfo.objectIdentifier
                    val params = PACEInfo.toParameterSpec(securityInfo.parameterId)
                    // Transceive PACE
                    passportService.doPACE(key, oid, params, securityInfo.parameterId)
                    succeeded = true
                    Logger.d("PACE successful")
                }
            }
            paceSucceeded = succeeded
        } catch (e: Exception) {
            Logger.w("PACE fail: ${Log.getStackTraceString(e)}")
            reportError(applicantId, "tryPACE", e)
        }
        return paceSucceeded
    }

    /**
     * Access counts as granted if opening EF.COM and reading one byte throws nothing; the byte
     * itself is discarded.
     */
    private suspend fun tryBac(applicantId: String, passportService: PassportService): Boolean {
        Logger.d("Trying BAC...")
        try {
            // Basic Access Control
            val inputStream = passportService.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE)
            val comFile = inputStream.read()
            Logger.d("BAC successful")
            return true
        } catch (e: Exception) {
            Logger.w("BAC fail: ${Log.getStackTraceString(e)}")
            reportError(applicantId, "tryBAC", e)
        }
        return false
    }
}
