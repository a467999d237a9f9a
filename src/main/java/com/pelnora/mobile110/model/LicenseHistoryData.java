/*
 * A license query summary (name, qid, remaining score, update time) that can be passed in a
 * Parcel. parse turns the "lics" array into a list of these. As a side effect, it stores the qid
 * of the first entry through PreferenceStore, so each successful parse of a non-empty array
 * replaces that stored value.
 */
package com.pelnora.mobile110.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnora.util.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseHistoryData implements Parcelable {

    /**
     * CREATOR is the static field the Android Parcelable contract requires for rebuilding
     * instances; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<LicenseHistoryData> CREATOR = new LicenseHistoryDataCreator();
    public String mName;
    public String mQid;
    public String mLeftScore;
    public String mUpdateTime;

    public LicenseHistoryData(Parcel source) {
        this.mName = source.readString();
        this.mQid = source.readString();
        this.mLeftScore = source.readString();
        this.mUpdateTime = source.readString();

    }

    /**
     * Returns null for a null object and an empty list when "lics" is absent.
     */
    public static ArrayList<LicenseHistoryData> parse(JSONObject json) {
        if (json == null)
            return null;
        ArrayList<LicenseHistoryData> list = new ArrayList<LicenseHistoryData>();

        JSONArray json_array = json.optJSONArray("lics");
        if (json_array != null) {
            for (int i = 0; i < json_array.length(); i++) {
                JSONObject jo = json_array.optJSONObject(i);
                Parcel parcel = Parcel.obtain();
                LicenseHistoryData data = new LicenseHistoryData(parcel);
                data.mQid = jo.optString("qid");
                data.mName = jo.optString("name");
                data.mLeftScore = jo.optString("left_score");
                data.mUpdateTime = jo.optString("update_time");

                // 将请求列表的第一个qid存储到本地
                if (i == 0)
                    PreferenceStore.setLicenseQid(data.mQid);

                list.add(data);
            }
        }
        return list;
    }

    /**
     * Nothing special such as a file descriptor is written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor (name, qid, left score,
     * update time); swapping two writes would swap those fields when the object is rebuilt.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mName);
        parcel.writeString(mQid);
        parcel.writeString(mLeftScore);
        parcel.writeString(mUpdateTime);
    }

    private static final class LicenseHistoryDataCreator implements
            Parcelable.Creator<LicenseHistoryData> {

        @Override
        public LicenseHistoryData createFromParcel(Parcel source) {
            return new LicenseHistoryData(source);
        }

        @Override
        public LicenseHistoryData[] newArray(int size) {
            return new LicenseHistoryData[size];
        }
    }

}
