/*
 * Wraps Android's static GLES20, GLES30 and GLES31 bindings in top-level functions that take GL
 * object names as UInt and convert them to the signed Int the bindings expect, and re-exports GL
 * enum values typed as UInt, Int or Float. The functions that generate or delete several objects
 * pass the caller's UIntArray through withIntArrayCopy, so names GL writes into a temporary
 * IntArray end up back in the caller's array. No wrapper checks for errors; callers query
 * getError, checkFramebufferStatus or the shader and program parameters themselves. Every call
 * needs a current GL context on the calling thread.
 */
package app.gl.helper

import androidx.annotation.RequiresApi
import java.nio.Buffer
import java.nio.FloatBuffer

/**
 * Holds the shader storage buffer target; the GLES31 class exists only from API 21, which the
 * annotation marks for lint.
 */
@RequiresApi(21)
val UNPACK_FLAG: UInt = android.opengl.GLES31.GL_SHADER_STORAGE_BUFFER.toUInt()
/**
 * Left as Int so it can go straight to getIntegers, which fills four values for it: x, y, width
 * and height.
 */
val VIEWPORT: Int = android.opengl.GLES20.GL_VIEWPORT
/**
 * The UInt constants must be turned back with toInt() before they go to the Int-typed parameters
 * of the wrappers below, such as bindTexture's target.
 */
val UNSIGNED_BYTE: UInt = android.opengl.GLES20.GL_UNSIGNED_BYTE.toUInt()
val FLOAT: UInt = android.opengl.GLES20.GL_FLOAT.toUInt()

val RGBA: UInt = android.opengl.GLES20.GL_RGBA.toUInt()

val TRIANGLES: UInt = android.opengl.GLES20.GL_TRIANGLES.toUInt()

val TRIANGLE_FAN: UInt = android.opengl.GLES20.GL_TRIANGLE_FAN.toUInt()

val TRIANGLE_STRIP: UInt = android.opengl.GLES20.GL_TRIANGLE_STRIP.toUInt()

val TEXTURE0: UInt = android.opengl.GLES20.GL_TEXTURE0.toUInt()

/**
 * The plain 2D texture target, so texture calls passing it bind ordinary 2D textures, not camera
 * or video style external ones.
 */
val TEXTURE_2D: UInt = android.opengl.GLES20.GL_TEXTURE_2D.toUInt()

val TEXTURE_MIN_FILTER: UInt = android.opengl.GLES20.GL_TEXTURE_MIN_FILTER.toUInt()

val TEXTURE_MAG_FILTER: UInt = android.opengl.GLES20.GL_TEXTURE_MAG_FILTER.toUInt()

val TEXTURE_WRAP_S: UInt = android.opengl.GLES20.GL_TEXTURE_WRAP_S.toUInt()

val TEXTURE_WRAP_T: UInt = android.opengl.GLES20.GL_TEXTURE_WRAP_T.toUInt()

/**
 * Kept as Int to match the param of texParameteri.
 */
val CLAMP_TO_EDGE: Int = android.opengl.GLES20.GL_CLAMP_TO_EDGE

/**
 * Typed as Float for texParameterf, which takes its param as a float and has GL read it back as
 * the enum.
 */
val NEAREST: Float = android.opengl.GLES20.GL_NEAREST.toFloat()

val LINEAR: Float = android.opengl.GLES20.GL_LINEAR.toFloat()

val FRAMEBUFFER: UInt = android.opengl.GLES20.GL_FRAMEBUFFER.toUInt()

val FRAMEBUFFER_COMPLETE: UInt = android.opengl.GLES20.GL_FRAMEBUFFER_COMPLETE.toUInt()

val COLOR_ATTACHMENT0: UInt = android.opengl.GLES20.GL_COLOR_ATTACHMENT0.toUInt()

val COMPILE_STATUS: UInt = android.opengl.GLES20.GL_COMPILE_STATUS.toUInt()

val LINK_STATUS: UInt = android.opengl.GLES20.GL_LINK_STATUS.toUInt()

val VERTEX_SHADER: UInt = android.opengl.GLES20.GL_VERTEX_SHADER.toUInt()

val FRAGMENT_SHADER: UInt = android.opengl.GLES20.GL_FRAGMENT_SHADER.toUInt()


val ONE: Int = android.opengl.GLES20.GL_ONE

val ZERO: Int = android.opengl.GLES20.GL_ZERO
fun activeTexture(texture: Int) {
    android.opengl.GLES20.glActiveTexture(texture)
}
fun bindBuffer(target: Int, buffer: UInt) {
    // Round-tripping a name through UInt keeps its bits, for example Int -1 becomes UInt
    // 4294967295 and converts back to -1; name 0 unbinds the target.
    android.opengl.GLES20.glBindBuffer(target, buffer.toInt())
}
fun attachShader(program: UInt, shader: UInt) {
    android.opengl.GLES20.glAttachShader(program.toInt(), shader.toInt())
}
fun bindBufferBase(target: Int, index: Int, buffer: UInt) {
    android.opengl.GLES30.glBindBufferBase(target, index, buffer.toInt())
}
fun bindFramebuffer(target: Int, framebuffer: UInt) {
    android.opengl.GLES20.glBindFramebuffer(target, framebuffer.toInt())
}
fun deleteTextures(number: Int, textures:UIntArray) {
// The write-back loop covers indices 0 until number, so number must not exceed textures.size;
// deletion leaves the values unchanged.
textures.withIntArrayCopy(0, number){
                transform->
            android.opengl.GLES20.glDeleteTextures(number, transform, 0)
        }
}
fun compileShader(shader: UInt) {
    android.opengl.GLES20.glCompileShader(shader.toInt())
}
fun bindTexture(target: Int, texture: UInt) {
    android.opengl.GLES20.glBindTexture(target, texture.toInt())
}
fun bufferData(target: Int, length: Int, usage: Int) {
    // Passing null data makes GL allocate length bytes of uninitialized storage for the bound
    // buffer.
    android.opengl.GLES20.glBufferData(target, length, null, usage)
}
fun checkFramebufferStatus(target: Int): UInt {
    // Compare the result with FRAMEBUFFER_COMPLETE to confirm the bound framebuffer can be drawn
    // to.
    return android.opengl.GLES20.glCheckFramebufferStatus(target).toUInt()
}
fun createProgram(): UInt {
    // GL returns 0 when creation fails, so a 0 result is not a usable program.
    return android.opengl.GLES20.glCreateProgram().toUInt()
}
fun createShader(shader: Int): UInt {
    return android.opengl.GLES20.glCreateShader(shader).toUInt()
}
fun deleteFramebuffers(n: Int, framebuffers:UIntArray) {
framebuffers.withIntArrayCopy(0, n){
                transform->
            android.opengl.GLES20.glDeleteFramebuffers(n, transform, 0)
        }
}
fun deleteBuffers(n: Int, buffers: UIntArray) {
buffers.withIntArrayCopy(0, n){
                transform->
            android.opengl.GLES20.glDeleteBuffers(n, transform, 0)
        }
}
fun deleteProgram(program: UInt) {
    android.opengl.GLES20.glDeleteProgram(program.toInt())
}
fun deleteShader(shader: UInt) {
    android.opengl.GLES20.glDeleteShader(shader.toInt())
}
fun enableVertexAttribArray(index: UInt) {
    android.opengl.GLES20.glEnableVertexAttribArray(index.toInt())
}
fun drawArrays(mode: Int, first: Int, count: Int) {
    android.opengl.GLES20.glDrawArrays(mode, first, count)
}
fun disableVertexAttribArray(index: UInt) {
    android.opengl.GLES20.glDisableVertexAttribArray(index.toInt())
}
fun drawElements(mode: Int, count: Int, type: Int, indices: Buffer) {
    android.opengl.GLES20.glDrawElements(mode, count, type, indices)
}
fun framebufferTexture2D(target: Int, attachment: Int, textureTarget: Int, texture: UInt, level: Int) {
    android.opengl.GLES20.glFramebufferTexture2D(target, attachment, textureTarget, texture.toInt(), level)
}
fun genFramebuffers(count: Int, framebuffers: UIntArray) {
    // GL writes the count new names into the temporary copy, and the write-back moves them into
    // framebuffers[0 until count].
    framebuffers.withIntArrayCopy(0, count){
                transform->
            android.opengl.GLES20.glGenFramebuffers(count, transform, 0)
        }
}
fun genTextures(i: Int, textures: UIntArray) {
    textures.withIntArrayCopy(0, i){
                transform->
            android.opengl.GLES20.glGenTextures(i, transform, 0)
        }
}
fun getAttribLocation(program: UInt, name: String): Int {
    // Returns -1 when name is not an active attribute, so check it before converting to the UInt
    // index the attribute functions take.
    return android.opengl.GLES20.glGetAttribLocation(program.toInt(), name)
}
fun getError(): UInt {
    return android.opengl.GLES20.glGetError().toUInt()
}
fun getIntegers(parameter: Int,values: IntArray) {
   // values must have room for every value the parameter returns, such as four for VIEWPORT.
   android.opengl.GLES20.glGetIntegerv(parameter,values, 0)
}
fun getProgramInfoLog(program: UInt) =
    android.opengl.GLES20.glGetProgramInfoLog(program.toInt())
fun getProgramParameter(program: UInt, pname: Int, intArray: IntArray) {
    // Writes the result into intArray[0]; for LINK_STATUS a value of 1 means the link succeeded.
    android.opengl.GLES20.glGetProgramiv(program.toInt(), pname, intArray,0)
}
fun getShaderInfoLog(shader: UInt) =
    android.opengl.GLES20.glGetShaderInfoLog(shader.toInt())
fun getShaderParameter(shader: UInt, pname: Int, intArray: IntArray) {
    android.opengl.GLES20.glGetShaderiv(shader.toInt(), pname, intArray,0)
}
fun getUniformLocation(program: UInt, name: String): Int {
    // Returns -1 for an unknown or inactive uniform; passed to the uniform wrappers, it converts
    // back to -1 and GL ignores the upload.
    return android.opengl.GLES20.glGetUniformLocation(program.toInt(), name)
}
fun shaderSource(shader: UInt, string: String) {
    android.opengl.GLES20.glShaderSource(shader.toInt(), string)
}
fun linkProgram(program: UInt) {
    android.opengl.GLES20.glLinkProgram(program.toInt())
}
fun texImage2D(target: Int, level: Int, internalFormat: Int, width: Int, height: Int, border: Int, format: Int, type: Int, pixels: Buffer?) {
    // A null pixels buffer allocates the texture storage without uploading data, for example when
    // the texture is meant as a framebuffer color attachment.
    android.opengl.GLES20.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels)
}
fun texParameterf(target: Int, pname: Int, param: Float) {
    android.opengl.GLES20.glTexParameterf(target, pname, param)
}
fun genBuffers(count: Int, buffers: UIntArray) {
    buffers.withIntArrayCopy(0, count){
                transform->
            android.opengl.GLES20.glGenBuffers(count, transform, 0)
        }
}
fun uniform4fv(location: UInt, count: Int, floatArray: FloatArray) {
    // count is the number of vec4 values, so floatArray needs at least 4 × count floats starting
    // at index 0.
    android.opengl.GLES20.glUniform4fv(location.toInt(), count, floatArray, 0)
}
fun uniformMatrix4fv(location: UInt, count: Int, transpose: Boolean, floatArray: FloatBuffer) {
    // Reads 16 × count floats from the buffer's current position; OpenGL ES 2.0 accepts only false
    // for transpose.
    android.opengl.GLES20.glUniformMatrix4fv(location.toInt(), count, transpose, floatArray)
}
fun uniformMatrix4fvArray(location: UInt, count: Int, transpose: Boolean, value: FloatArray) {
    android.opengl.GLES20.glUniformMatrix4fv(location.toInt(), count, transpose, value, 0)
}
fun useProgram(program: UInt) {
    android.opengl.GLES20.glUseProgram(program.toInt())
}
fun vertexAttribPointer(index: UInt, size: Int, type: Int, normalized: Boolean, stride: Int, pointer: Buffer) {
    // The pointer buffer is read at draw time rather than now, so it must be a direct buffer and
    // stay unchanged until the draw call.
    android.opengl.GLES20.glVertexAttribPointer(index.toInt(), size, type, normalized, stride, pointer)
}
fun texParameteri(target: Int, pname: Int, param: Int) {
    android.opengl.GLES20.glTexParameteri(target, pname, param)
}

// Hands a signed copy of the array to the block, then writes entries pos until pos + count back.
private inline fun <T> UIntArray.withIntArrayCopy(pos: Int = 0, count: Int = size, block: (IntArray) -> T): T {
    // The copy spans the whole array, for example genTextures(2, arr) with arr of size 3 copies
    // all three, GL fills indices 0 and 1, and only those two come back while arr[2] stays as it
    // was.
    val buffer = IntArray(size) { this[it].toInt() }
    return block(buffer).also {
        for (i in pos until pos + count) {
            this[i] = buffer[i].toUInt()
        }
    }
}
fun uniform4fvBuffer(location: UInt, count: Int, floatArray: FloatBuffer) {
    // Reads 4 × count floats from the buffer's current position.
    android.opengl.GLES20.glUniform4fv(location.toInt(), count, floatArray)
}
