package com.ixrevan.sns.core

/**
 * An optional part of the SDK handed to the builder.
 */
abstract class SNSModule(val name: String)
