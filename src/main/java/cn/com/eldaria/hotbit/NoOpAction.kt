/*
 * A shared action that does nothing when invoked, for use where a () -> Unit is required.
 */
package cn.com.eldaria.hotbit

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
