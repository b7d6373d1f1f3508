// Stand-in for the parcel marker annotation: marks the KYC models that implement Parcelable by hand; it
// generates nothing.
package parcel.marker

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelableMarker
