/*
 * Parcelable holder for a layout resource, a view id and a name-to-id map, letting these values be
 * written to and rebuilt from a Parcel.
 */
package com.firebase.ui.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.util.HashMap;
import java.util.Map;

public class ViewStateParcelable implements Parcelable {

    /**
     * Starts at -1 when built with the no-argument constructor.
     */
    @IdRes
    public int idRes = -1;

    @LayoutRes
    public int layoutRes;

    public Map<String, Integer> viewIds;

    public ViewStateParcelable() {
    }

    public static final Creator<ViewStateParcelable> CREATOR
            = new Creator<ViewStateParcelable>() {
        @Override
        public ViewStateParcelable createFromParcel(Parcel in) {
            return new ViewStateParcelable(in);
        }

        @Override
        public ViewStateParcelable[] newArray(int size) {
            return new ViewStateParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the private Parcel constructor: layoutRes, then idRes, then the
        // bundle; viewIds must be non-null, since its keys are iterated.
        parcel.writeInt(layoutRes);
        parcel.writeInt(idRes);
        Bundle bundle = new Bundle();
        for (String key : viewIds.keySet()) {
            bundle.putInt(key, viewIds.get(key));
        }
        parcel.writeBundle(bundle);
    }

    private ViewStateParcelable(Parcel in) {
        layoutRes = in.readInt();
        idRes = in.readInt();
        Bundle bundle = in.readBundle(ViewStateParcelable.class.getClassLoader());
        // The map is rebuilt as a new HashMap from the bundle's int entries, so key order does not
        // matter.
        viewIds = new HashMap<>();
        for (String key : bundle.keySet()) {
            viewIds.put(key, bundle.getInt(key));
        }
    }
}
