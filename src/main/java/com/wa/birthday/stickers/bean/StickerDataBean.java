/*
 * Holds one sticker pack as read from data.json and carries it between screens as a Parcelable
 * intent extra. StickerPackParser sets the constructor fields and then assigns stickers and the
 * two store links. DataLoadTask later adds up totalSize, so a pack that is parcelled before that
 * step carries 0.
 */
package com.wa.birthday.stickers.bean;

import creators.IndexedCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker pack from data.json. Its files lie in assets under folderName, which is the pack's
 * identifier.
 */
public class StickerDataBean implements Parcelable {
    /**
     * The pack's key; it also names the pack's asset folder, because both constructors make
     * folderName equal to it.
     */
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyWebsite;
    public final String licenseAgreementWebsite;
    public final String imageDataVersion;
    public final boolean avoidCache;
    /**
     * On construction this always equals identifier; the Parcel constructor reads back whatever
     * was written.
     */
    public final String folderName;
    public String androidPlayStoreLink;
    public String iosAppStoreLink;
    /**
     * Raw list of Bean; it is parcelled with Bean.CREATOR, so every element must be a Bean.
     */
    public List stickers;
    /**
     * Bytes of all the pack's sticker assets; it stays 0 until DataLoadTask adds each sticker's
     * size.
     */
    public long totalSize;

    public StickerDataBean(String identifier, String name, String publisher, String trayImageFile,
                           String publisherEmail, String publisherWebsite, String privacyPolicyWebsite,
                           String licenseAgreementWebsite, String imageDataVersion, boolean avoidCache) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
        this.folderName = identifier;
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    public StickerDataBean(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        imageDataVersion = in.readString();
        // A single byte, where any nonzero value means true, matching the 1 or 0 that
        // writeToParcel writes.
        avoidCache = in.readByte() != 0;
        folderName = in.readString();
        androidPlayStoreLink = in.readString();
        iosAppStoreLink = in.readString();
        // Rebuilds the list with Bean.CREATOR; a list written as null reads back as null.
        stickers = in.createTypedArrayList(Bean.CREATOR);
        totalSize = in.readLong();
    }

    /**
     * 10 is not 9, so IndexedCreator sends these parcels to the StickerDataBean constructor.
     */
    public static final Creator<StickerDataBean> CREATOR = new IndexedCreator(10);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
        dest.writeString(imageDataVersion);
        dest.writeByte((byte) (avoidCache ? 1 : 0));
        dest.writeString(folderName);
        dest.writeString(androidPlayStoreLink);
        dest.writeString(iosAppStoreLink);
        // Each Bean writes itself; a field added or moved here needs the same change in the Parcel
        // constructor, or every later field reads shifted.
        dest.writeTypedList(stickers);
        dest.writeLong(totalSize);
    }
}
