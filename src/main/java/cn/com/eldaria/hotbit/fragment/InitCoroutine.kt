/*
 * Runs the fragment's initial step, which only refreshes the maintenance state.
 */
package cn.com.eldaria.hotbit.fragment

internal fun HomeFragment.initCoroutine() {
    updateMaintenanceState()
}
