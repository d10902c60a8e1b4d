package com.evlavo.fund.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.push.PushParser;

import java.util.HashMap;

/**
 * One push as the push receivers split it ("name__moduleName"): the text shown, and the push code
 * "T=(tag)V=(value)E=(extras)" that PushParser reads. A code whose value is one of PushCmd's
 * commands (CMD_CLEAN_APP, CMD_POP_MSG, ...; the keys are upper case) is a command for the app,
 * which UpdateReceiver runs instead of opening a page.
 */
public class PushMessage implements Parcelable {

    private static final String COMMAND_PREFIX = "CMD_";

    public final String name;
    public final String moduleName;
    public final String T;
    public final String V;
    public final String E;

    public PushMessage(String name, String moduleName) {
        this.name = name;
        this.moduleName = moduleName;
        this.T = moduleName == null ? null : PushParser.extractTag(moduleName);
        this.V = moduleName == null ? null : PushParser.extractVersion(moduleName);
        this.E = moduleName == null ? null : PushParser.extractExtra(moduleName);
    }

    public boolean isRexyCommand() {
        return V != null && V.startsWith(COMMAND_PREFIX);
    }

    /**
     * The command's extras: E as "key=value" parts joined by "&"; a part without a key is kept
     * under "arg".
     */
    public HashMap<String, String> parseExtras() {
        HashMap<String, String> map = new HashMap<>();
        if (E == null || E.isEmpty()) {
            return map;
        }
        for (String part : E.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(part.substring(0, eq), part.substring(eq + 1));
            } else if (!part.isEmpty()) {
                map.put("arg", part);
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return name == null ? String.valueOf(moduleName) : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(moduleName);
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source.readString(), source.readString());
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
