/*
 * A two-string location that can pass through Intents or across processes as a Parcelable. The
 * empty constructor builds an unset instance, and CREATOR rebuilds one from a Parcel.
 */
package com.lorvaria.cleaner.data;

import android.os.Parcel;
import android.os.Parcelable;

/** The user's location (province and city) as the weather fetcher caches it in MMKV. */
public class AddressBean implements Parcelable {
    public String province;
    public String city;

    public AddressBean() {
    }

    protected AddressBean(Parcel in) {
        // Reads in the same order writeToParcel writes, province then city; changing one side
        // alone would swap the values. A null string comes back as null.
        province = in.readString();
        city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
