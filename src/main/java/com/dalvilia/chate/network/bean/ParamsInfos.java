package com.dalvilia.chate.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of a writing request: the free text, the prompt id and the form's answers.
 */
public class ParamsInfos implements Parcelable {
    public String content;
    public String promptId;
    public List<String> conditions;

    public ParamsInfos() {
    }

    protected ParamsInfos(Parcel in) {
        content = in.readString();
        promptId = in.readString();
        conditions = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(promptId);
        dest.writeStringList(conditions == null ? null : new ArrayList<>(conditions));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParamsInfos> CREATOR = new Creator<ParamsInfos>() {
        @Override
        public ParamsInfos createFromParcel(Parcel in) {
            return new ParamsInfos(in);
        }

        @Override
        public ParamsInfos[] newArray(int size) {
            return new ParamsInfos[size];
        }
    };
}
