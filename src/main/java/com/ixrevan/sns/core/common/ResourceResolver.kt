/*
 * Maps a string resource key to text, which may be null.
 */
package com.ixrevan.sns.core.common

interface ResourceResolver {

    fun resolveString(resourceKey: String): CharSequence?

}
