/*
 * Abstract Timber tree, extended by SnsLogTree for the module's logging.
 */
package com.ixrevan.sns.core.common

import timber.log.Timber as Logger

abstract class BaseLogTree : Logger.Tree()
