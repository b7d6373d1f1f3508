/*
 * A shorter alias for SNSSupportItem; both names denote the same type.
 */
package com.ixrevan.sns.core.data.model

typealias SupportItem = SNSSupportItem
