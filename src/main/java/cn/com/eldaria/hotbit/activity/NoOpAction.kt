/*
 * A Function0 that does nothing, for places that require a callback.
 */
package cn.com.eldaria.hotbit.activity

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
