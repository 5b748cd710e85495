/*
 * Carries an image attachment across a Parcel. It adds a thumbnail, a URI, a file name and a
 * compression flag to the state that the ParcelableMedia parent writes and reads.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageAttachment extends ParcelableMedia {
  public final Bitmap thumbnail;
  public final Uri uri;
  public final String fileName;
  public final boolean isCompressed;

  /**
   * Fields are read in the same order writeToParcel writes them, after the parent has consumed its
   * own part. Changing the order on either side misaligns every later read.
   */
  public ImageAttachment(Parcel in) {
    super(in);
    thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
    uri = in.readParcelable(Uri.class.getClassLoader());
    isCompressed = in.readByte() != 0;
    fileName = in.readString();
  }

  public static final Parcelable.Creator<ImageAttachment> CREATOR =
      new Parcelable.Creator<ImageAttachment>() {
        @Override
        public ImageAttachment createFromParcel(Parcel in) {
          return new ImageAttachment(in);
        }

        @Override
        public ImageAttachment[] newArray(int size) {
          return new ImageAttachment[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(thumbnail, 0);
    dest.writeParcelable(uri, 0);
    // The flag travels as a single byte, 1 or 0, matching the != 0 test in the constructor.
    dest.writeByte((byte) (isCompressed ? 1 : 0));
    dest.writeString(fileName);
  }

  public Uri getUri() {
    return uri;
  }
}
