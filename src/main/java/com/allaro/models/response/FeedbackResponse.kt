/*
 * Models a feedback response as a status, error, result and message envelope wrapping a list of
 * feedback items. Each item is Parcelable, so it can be written to and rebuilt from a Parcel,
 * string by string.
 */
package com.allaro.models.response

import android.os.Parcel
import android.os.Parcelable

data class FeedbackResponse(

    var status : String,
    var error : String,
    var result : String,
    var message : String,
    var data: DataFeedback
) {
    data class DataFeedback(
        var data_feedback: List<ItemFeedback>
    ) {
         data class ItemFeedback (

            var feedback_id : String,
            var feedback_keterangan : String,
            var feedback_who : String,
            var feedback_when : String

        ) : Parcelable {

            /**
             * Reads the four strings in the same order writeToParcel writes them. toString() turns
             * a null read into the text "null" rather than a null field.
             */
            constructor(parcel: Parcel) : this(
                feedback_id = parcel.readString().toString(),
                feedback_keterangan = parcel.readString().toString(),
                feedback_who = parcel.readString().toString(),
                feedback_when = parcel.readString().toString()
            )

            /**
             * Write order must stay in step with the Parcel constructor, or fields get swapped.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(feedback_id)
                parcel.writeString(feedback_keterangan)
                parcel.writeString(feedback_who)
                parcel.writeString(feedback_when)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion is named CREATOR so Android's Parcelable machinery can find it.
             */
            companion object CREATOR : Parcelable.Creator<ItemFeedback> {
                override fun createFromParcel(parcel: Parcel): ItemFeedback {
                    return ItemFeedback(parcel)
                }

                override fun newArray(size: Int): Array<ItemFeedback?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
