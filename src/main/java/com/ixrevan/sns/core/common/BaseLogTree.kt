package com.ixrevan.sns.core.common

import logging.core.Logger

/**
 * Base type for this SDK's log trees, so each one plugs into Logger as a Logger.Tree.
 */
abstract class BaseLogTree : Logger.Tree()
