// Stand-in for Android-Image-Cropper's CropImage: only the ActivityResult holder (Uri + error).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    private CropImage() {
    }

    public static final class ActivityResult implements Parcelable {
        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            // Only a flag and the message cross the parcel, so createFromParcel rebuilds any error
            // as a plain Exception that has lost its original type and stack trace.
            dest.writeInt(error != null ? 1 : 0);
            dest.writeString(error != null ? error.getMessage() : null);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                Uri uri = in.readParcelable(Uri.class.getClassLoader());
                boolean hasError = in.readInt() != 0;
                String message = in.readString();
                return new ActivityResult(uri, hasError ? new Exception(message) : null);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
