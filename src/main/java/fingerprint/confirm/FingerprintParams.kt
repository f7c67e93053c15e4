/*
 * Carries the fingerprint dialog's options through a Parcel, writing its one flag as 1 or 0 and
 * reading back any nonzero int as true.
 */
package fingerprint.confirm

import android.os.Parcel
import android.os.Parcelable

class FingerprintParams(val isForDocumentConfirm: Boolean = false) : Parcelable {

    class ParamsCreator : Parcelable.Creator<FingerprintParams> {
        override fun createFromParcel(`in`: Parcel): FingerprintParams {
            return FingerprintParams(`in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FingerprintParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (isForDocumentConfirm) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FingerprintParams> = ParamsCreator()
    }
}
