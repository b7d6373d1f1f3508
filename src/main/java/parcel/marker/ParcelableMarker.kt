package parcel.marker

/**
 * Marks a model written to a Parcel by hand.
 */
@Target(AnnotationTarget.CLASS)
annotation class ParcelableMarker
