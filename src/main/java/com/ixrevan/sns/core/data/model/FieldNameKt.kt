/*
 * True only when the string equals the email or phone field name value.
 */
package com.ixrevan.sns.core.data.model

internal val String.isEmailOrPhone: Boolean
    get() = this == FieldName.email.value || this == FieldName.phone.value
