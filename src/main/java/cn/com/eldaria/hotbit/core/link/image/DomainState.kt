/*
 * Holds one process-wide flag that starts false in every new process.
 */
package cn.com.eldaria.hotbit.core.link.image

/**
 * Whether the dynamic domain config has been fetched and applied to ApiConfig in this process;
 * the splash fetches it only while this is false.
 */
object DomainState {
    @JvmField
    var resolved = false
}
