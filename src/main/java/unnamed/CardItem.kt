/*
 * Gathers a complaint's location, types, images, union council, supervisor, status and feedback in
 * mutable fields with defaults, so a partly filled item can always be sent or shown. The card
 * texts are read-only views over those fields, and parceling writes the whole object as one Gson
 * JSON string that CREATOR reads back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A waste complaint as the screens fill it, the server stores it and the lists show it. It goes
 * between screens as a Parcelable (its fields as JSON).
 */
class CardItem() : Parcelable {
    var id: Long = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var landmark: String = ""
    var address: String = ""
    /**
     * Both type ids start at 1, not 0, until a screen picks one.
     */
    var wasteTypeId: Int = 1
    var complainTypeId: Int = 1
    var imagePath: String = ""
    var firstImage: String = ""
    var secondImage: String = ""
    var ucId: Long = 0
    var ucName: String = ""
    var supervisorId: Long = 0
    var supervisorName: String = ""
    var supervisorPhone: String = ""
    var status: String = ""
    var feedback: String = ""
    var feedbackStatus: Int = 0
    var selectedIndex: Int = 0
    var label: String = ""
    var value: String = ""
    private var closestPointId: Long = 0

    /** The union council whose boundary runs closest to the spot. */
    fun setClosestPointId(id: Long) {
        closestPointId = id
    }

    fun getClosestPointId() = closestPointId

    /** The card's texts: "union council , supervisor", the address and " (status)". */
    val leadingText: String get() = ucName
    val trailingText: String get() = supervisorName
    val detailText: String get() = address
    val bracketText: String get() = status
    val image: String get() = firstImage

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Gson writes every field, the private closestPointId and selectedIndex included, so the
        // round trip keeps them all and a field added later travels with no change here.
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardItem> {
            // Gson builds the item through the no-arg constructor, so a field absent from the JSON
            // keeps its default.
            override fun createFromParcel(source: Parcel): CardItem = Gson().fromJson(source.readString(), CardItem::class.java)

            override fun newArray(size: Int): Array<CardItem?> = arrayOfNulls(size)
        }
    }
}
