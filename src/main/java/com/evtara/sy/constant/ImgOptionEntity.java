/*
 * Carries one image's URL and thumbnail rectangle between screens as a Parcelable. The public
 * constructor builds it, writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor. All fields are final, so an instance never changes after construction.
 */
package com.evtara.sy.constant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image for PhotosShowActivity: its URL and the on-screen bounds of its thumbnail, which the
 * viewer grows from and shrinks back into.
 */
public class ImgOptionEntity implements Parcelable {

    private final String imgUrl;
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public ImgOptionEntity(String imgUrl, int left, int top, int width, int height) {
        this.imgUrl = imgUrl;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    protected ImgOptionEntity(Parcel in) {
        // Reads in exactly the order writeToParcel writes: URL, left, top, width, height.
        // Reordering either side shifts every later value.
        imgUrl = in.readString();
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ImgOptionEntity> CREATOR = new Creator<ImgOptionEntity>() {
        @Override
        public ImgOptionEntity createFromParcel(Parcel in) {
            return new ImgOptionEntity(in);
        }

        @Override
        public ImgOptionEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new ImgOptionEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
