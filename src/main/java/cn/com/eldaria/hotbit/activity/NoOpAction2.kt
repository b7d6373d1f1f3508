/*
 * A second do-nothing Function0 with the same empty body as NoOpAction.
 */
package cn.com.eldaria.hotbit.activity

internal object NoOpAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
