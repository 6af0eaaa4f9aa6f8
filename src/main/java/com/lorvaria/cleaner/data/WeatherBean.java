/*
 * Wraps one CurrentWeather so both can pass through Intents or across processes as Parcelables.
 * Each class writes its own fields and has a CREATOR that rebuilds it. The outer class hands the
 * nested object to the Parcel's own parcelable support instead of writing its fields itself.
 */
package com.lorvaria.cleaner.data;

import android.os.Parcel;
import android.os.Parcelable;

/** The weather as the weather fetcher caches it in MMKV: the current conditions. */
public class WeatherBean implements Parcelable {
    public CurrentWeather currentWeather;

    public WeatherBean() {
    }

    protected WeatherBean(Parcel in) {
        // The class loader of CurrentWeather lets the Parcel find that class's CREATOR. A null
        // currentWeather written by writeToParcel comes back as null.
        currentWeather = in.readParcelable(CurrentWeather.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(currentWeather, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeatherBean> CREATOR = new Creator<WeatherBean>() {
        @Override
        public WeatherBean createFromParcel(Parcel in) {
            return new WeatherBean(in);
        }

        @Override
        public WeatherBean[] newArray(int size) {
            return new WeatherBean[size];
        }
    };

    /** Sky condition (type key and text) and temperatures in degrees. */
    public static class CurrentWeather implements Parcelable {
        public String skyconType;
        public String skycon;
        public int temperature;
        public int min;
        public int max;

        public CurrentWeather() {
        }

        /**
         * The read order must match writeToParcel exactly: two strings, then temperature, min and
         * max as ints. With temperature 25 and min 18, reading min first would give min 25.
         */
        protected CurrentWeather(Parcel in) {
            skyconType = in.readString();
            skycon = in.readString();
            temperature = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skyconType);
            dest.writeString(skycon);
            dest.writeInt(temperature);
            dest.writeInt(min);
            dest.writeInt(max);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CurrentWeather> CREATOR = new Creator<CurrentWeather>() {
            @Override
            public CurrentWeather createFromParcel(Parcel in) {
                return new CurrentWeather(in);
            }

            @Override
            public CurrentWeather[] newArray(int size) {
                return new CurrentWeather[size];
            }
        };
    }
}
