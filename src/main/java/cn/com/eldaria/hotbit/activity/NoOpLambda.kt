/*
 * Function object whose invoke does nothing and fits any () -> Unit parameter.
 */
package cn.com.eldaria.hotbit.activity

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
