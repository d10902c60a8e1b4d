/*
 * Parcelable robot answer holding a type, content text, an FAQ id and a list of commands. `isHtml`
 * looks through the commands to decide whether the content is shown as rich text. Parcelling
 * writes the scalar fields in order and then wraps the command array in a Bundle. The private
 * constructor reads them back in the same order.
 */
package com.evlavo.fund.setting.customerservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TinyAiAnswer implements Parcelable {
    private static final String COMMAND_HTML = "htmlact";
    private static final String COMMANDS = "commands";

    private int type;
    private String content;
    private String faqId;
    private Command[] commands;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public Command[] getCommands() {
        return commands;
    }

    /**
     * Returns false for a null or empty command array, and true as soon as any command is named
     * `htmlact`.
     */
    public boolean isHtml() {
        if (getCommands() == null || getCommands().length == 0) {
            return false;
        }
        for (Command command : getCommands()) {
            if (COMMAND_HTML.equals(command.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(faqId);
        // The commands go inside a Bundle, so reading them back needs a class loader that can find
        // `Command`.
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(COMMANDS, commands);
        dest.writeBundle(bundle);
    }

    /**
     * Fields must be read in exactly the order `writeToParcel` wrote them: int, string, string,
     * bundle.
     */
    private TinyAiAnswer(Parcel src) {
        type = src.readInt();
        content = src.readString();
        faqId = src.readString();
        Bundle bundle = src.readBundle(this.getClass().getClassLoader());
        // An unparcelled array is a Parcelable[], so copy it element by element
        Parcelable[] parcelables = bundle.getParcelableArray(COMMANDS);
        // When no array was stored, `commands` stays null, and `isHtml` then returns false.
        if (parcelables != null) {
            commands = new Command[parcelables.length];
            // `arraycopy` checks each element's type at run time, so every element must be a
            // `Command` to be stored in the typed array.
            System.arraycopy(parcelables, 0, commands, 0, parcelables.length);
        }
    }

    public static final Creator<TinyAiAnswer> CREATOR = new Creator<TinyAiAnswer>() {
        public TinyAiAnswer createFromParcel(Parcel source) {
            return new TinyAiAnswer(source);
        }

        public TinyAiAnswer[] newArray(int size) {
            return new TinyAiAnswer[size];
        }
    };

    private static class Command implements Parcelable {

        private String name;
        private int state;

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(state);
        }

        private Command (Parcel src) {
            name = src.readString();
            state = src.readInt();
        }

        public static final Creator<Command> CREATOR = new Creator<Command>() {
            public Command createFromParcel(Parcel source) {
                return new Command(source);
            }

            public Command[] newArray(int size) {
                return new Command[size];
            }
        };
    }

}
