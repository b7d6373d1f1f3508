/*
 * Thin wrappers over android.opengl.Matrix, GLU and android.util.Log. Matrices are 16-float
 * column-major arrays read and written from index 0 and changed in place; copyMatrix is the only
 * one that returns a new array.
 */
package app.gl.helper

fun multiplyMatrices(
    result: FloatArray,
    lhs: FloatArray,
    rhs:FloatArray
) {
    // Stores lhs × rhs in result, which must not share storage with lhs or rhs.
    android.opengl.Matrix.multiplyMM(result,0,lhs, 0,rhs, 0)
}
fun getErrorString( gLErrorCode: Int):String {
return    android.opengl.GLU.gluErrorString(gLErrorCode)

}
fun toHex(int: Int):String{
    // Negative values print as two's complement, so -1 gives "ffffffff", while an error code such
    // as 0x0500 gives "500".
    return Integer.toHexString(int)
}
fun logError(tag:String, message: String){
    android.util.Log.e(tag,message)
}
fun logInfo(tag:String, message: String){
    android.util.Log.i(tag,message)
}
fun logWarning(tag:String, message: String){
    android.util.Log.w(tag,message)
}
fun logVerbose(tag:String, message: String){
    android.util.Log.v(tag,message)
}

fun copyMatrix(matrix: FloatArray):FloatArray{
    return matrix.clone()
}
fun setIdentity(matrix: FloatArray){
   // Overwrites all 16 entries, so the previous contents don't matter.
   android.opengl.Matrix.setIdentityM(matrix, 0)
}
fun rotate(matrix: FloatArray,rotationRad: Float, x: Float, y: Float, z: Float){
    android.opengl.Matrix.rotateM(matrix,0,rotationRad,x, y, z)
}
fun scale(matrix: FloatArray,x_Size: Float, y_Size: Float, lod_Range: Float){
 android.opengl.Matrix.scaleM(matrix,0,x_Size, y_Size, lod_Range)
}
fun translate(matrix: FloatArray,x: Float, y: Float, z: Float){
android.opengl.Matrix.translateM(matrix, 0,x, y, z)
}
