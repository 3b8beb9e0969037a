/*
 * Sticker entry holding an image file name, its emoji list and a size, passed between screens as a
 * Parcelable; writeToParcel writes the three fields in the same order that the Parcel constructor
 * reads them back.
 */
package com.wa.birthday.stickers.bean;

import creators.IndexedCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Bean implements Parcelable {
    public final String imageFileName;
    public final List emojis;

    public long size;

    public Bean(String imageFileName, List emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * would misalign every later field.
     */
    public Bean(Parcel in) {
        imageFileName = in.readString();
        emojis = in.createStringArrayList();
        size = in.readLong();
    }

    public static final Creator<Bean> CREATOR = new IndexedCreator(9);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeStringList(emojis);
        dest.writeLong(size);
    }

    @Override
    public final String toString() {
        return "Bean{" +
                "imageFileName='" + imageFileName + '\'' +
                ", emojis=" + emojis +
                ", size=" + size +
                '}';
    }
}
