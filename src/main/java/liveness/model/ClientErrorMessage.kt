/*
 * Wraps a ClientError as a LivenessMessage typed livenessClientError.
 */
package liveness.model

class ClientErrorMessage(clientError: ClientError) : LivenessMessage(type = MessageType.livenessClientError.value, livenessClientError = clientError)
