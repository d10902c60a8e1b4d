package com.evlavo.lib.flag;

/**
 * A set of bit flags held in one int. A flag is one or more bits: {@link #hasFlag(int)} is true only
 * when every bit of the mask is set.
 */
public class FlagSet {
    private int flags;

    public FlagSet() {
    }

    public FlagSet(int flags) {
        this.flags = flags;
    }

    public FlagSet addFlag(int flag) {
        flags |= flag;
        return this;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public FlagSet removeFlag(int flag) {
        flags &= ~flag;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    // the same operations under the shorter names some callers use

    public FlagSet add(int flag) {
        return addFlag(flag);
    }

    public FlagSet setFlag(int flag) {
        return addFlag(flag);
    }

    public boolean has(int flag) {
        return hasFlag(flag);
    }

    public FlagSet remove(int flag) {
        return removeFlag(flag);
    }

    public FlagSet clearFlag(int flag) {
        return removeFlag(flag);
    }

    public int getFlag() {
        return flags;
    }

    public int getValue() {
        return flags;
    }

    @Override
    public String toString() {
        return "FlagSet{0x" + Integer.toHexString(flags) + "}";
    }
}
