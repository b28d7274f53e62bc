/*
 * Carries three video option flags, built directly or copied from a VideoSettings, and writes them
 * into a Parcel for the paired creator to read.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;
import parcelio.ParcelWriter;
import video.VideoSettings;

public final class AdOptionsParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new AdOptionsParcelCreator();

    public final boolean customControlsEnabled;

    public final boolean startMuted;

    public final boolean clickToExpand;

    /**
     * The parameter order is startMuted, customControlsEnabled, clickToExpand, which differs from
     * the field declaration order.
     */
    public AdOptionsParcel(boolean startMuted, boolean customControlsEnabled, boolean clickToExpand) {
        this.startMuted = startMuted;
        this.customControlsEnabled = customControlsEnabled;
        this.clickToExpand = clickToExpand;
    }

    public AdOptionsParcel(VideoSettings videoSettings) {
        this(videoSettings.startMuted, videoSettings.customControlsEnabled, videoSettings.clickToExpand);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each boolean is written as int 1 or 0 after a header tagged 2, 3 and 4 in that order;
        // finish takes the start position that begin returned.
        int start = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.startMuted ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.customControlsEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.clickToExpand ? 1 : 0);
        ParcelWriter.finish(parcel, start);
    }
}
