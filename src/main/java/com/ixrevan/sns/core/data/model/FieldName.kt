/*
 * The constant names are the wire names, because value returns name, so renaming a constant
 * changes what is sent. The Suppress silences the naming check for the lowercase constants.
 */
package com.ixrevan.sns.core.data.model

/**
 * The applicant data fields a flow can ask for; [value] is the name the server uses.
 */
@Suppress("EnumEntryName")
enum class FieldName {
    email, phone, country, street, subStreet, buildingNumber, flatNumber, town, state, postCode,
    dob, gender, firstName, lastName, middleName, legalName, placeOfBirth, countryOfBirth,
    stateOfBirth, nationality;

    val value: String get() = name
}
