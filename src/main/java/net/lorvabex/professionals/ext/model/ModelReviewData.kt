/*
 * Holds a doctor and its reviews, read by Gson and passed through Android Parcels. writeToParcel
 * writes the doctor, then a 0/1 presence flag, then the count and each review as Serializable.
 * ReviewDataCreator reads these values back in exactly that order, so the two methods must change
 * together.
 */
package net.lorvabex.professionals.ext.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import entities.ModelReview

@Keep
data class ModelReviewData (
    @SerializedName("doctor")
    var doctor: ModelDoctor? = null,

    @SerializedName("reviews")
    var reviews: List<ModelReview>? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.doctor)
        // A leading 0/1 marks whether the review list is present
        if (this.reviews == null) out.writeInt(0) else {
            out.writeInt(1)
            // The count tells createFromParcel how big to make the list and how many entries to
            // read.
            out.writeInt(reviews!!.size)
            for(item in reviews!!){
                out.writeSerializable(item)
            }
        }
    }

    class ReviewDataCreator : Parcelable.Creator<ModelReviewData> {
        override fun createFromParcel(parcel: Parcel): ModelReviewData {
            val doctor = parcel.readSerializable() as ModelDoctor?
            var reviews :ArrayList<ModelReview>?
            if (parcel.readInt() == 0)
                // Flag 0 restores null rather than an empty list, so a missing list and an empty
                // one (flag 1, count 0) stay distinct.
                reviews = null
            else {
                val size = parcel.readInt()
                reviews = ArrayList(size)
                for (item in 0 until size) {
                    reviews.add(parcel.readSerializable() as ModelReview)
                }
            }
            return  ModelReviewData(doctor, reviews)
        }

        override fun newArray(size: Int): Array<ModelReviewData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelReviewData> = ReviewDataCreator()
    }

}
