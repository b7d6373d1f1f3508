/*
 * Has no fields, so Gson writes an instance as an empty object.
 */
package liveness.model

class FaceMesh
