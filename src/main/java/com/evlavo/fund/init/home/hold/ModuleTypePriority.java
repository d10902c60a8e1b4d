/*
 * Orders home holding modules by a weighted priority. Each instance pairs a module type code with
 * a priority and a scale, and comparisons use priority multiplied by scale. setScaleReduced
 * switches the weight between 100 and 1, so in an ascending sort a reduced module tends to sort
 * ahead of full-scale ones. Static lookups map each known type code to a bit flag and a display
 * name, and the name is cached at construction for toString.
 */
package com.evlavo.fund.init.home.hold;

public class ModuleTypePriority implements Comparable {
    public static final int BIT_1 = 0x1;
    public static final int BIT_2 = 0x2;
    public static final int BIT_4 = 0x4;
    public static final int BIT_8 = 0x8;
    public static final int BIT_16 = 0x10;
    public static final int BIT_32 = 0x20;
    public static final int BIT_64 = 0x40;
    public static final int SCALE_REDUCED = 0x1;
    /**
     * 0x64 is 100, so full scale multiplies priority by a hundred while reduced scale leaves it
     * unchanged.
     */
    public static final int SCALE_FULL = 0x64;

    private int scale = SCALE_FULL;
    public int priority;
    public int type;
    private String moduleName;

    public ModuleTypePriority(int scale, int priority, int type) {
        this.scale = scale;
        this.priority = priority;
        this.type = type;
        // Resolved once here, so later changes to the public type field do not update moduleName.
        this.moduleName = resolveModuleName();
    }

    public ModuleTypePriority(int priority, int type) {
        this(SCALE_FULL, priority, type);
    }

    private int scaledPriority() {
        return priority * scale;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setScaleReduced(boolean reduced) {
        this.scale = reduced ? SCALE_REDUCED : SCALE_FULL;
    }

    public int compareByPriority(ModuleTypePriority target) {
        // Negative when this module weighs less. For example, priority 3 at full scale (300)
        // against priority 5 reduced (5) gives 295, so the reduced one sorts first.
        return scaledPriority() - target.scaledPriority();
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not a ModuleTypePriority throws ClassCastException.
        return compareByPriority((ModuleTypePriority) o);
    }

    public String resolveModuleName() {
        return typeName(type);
    }

    public static int typeToFlag(int type) {
        // Types 1, 2, 3, 6, 4 and 5 take flags 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40 in that order;
        // any other code returns -1.
        switch (type) {
            case 1:
                return BIT_1;
            case 2:
                return BIT_4;
            case 3:
                return BIT_8;
            case 6:
                return BIT_16;
            case 4:
                return BIT_32;
            case 5:
                return BIT_64;
        }
        return -1;
    }

    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "活期";
            case 2:
                return "定期";
            case 3:
                return "策略组合";
            case 6:
                return "自建组合";
            case 4:
                return "公募";
            case 5:
                return "私募";
        }
        // Unknown type codes have no name and give null.
        return null;
    }

    @Override
    public String toString() {
        return "ModuleTypePriority{" +
            "scale=" + scale +
            ", priority=" + priority +
            ", type=" + type +
            ", moduleName=" + moduleName +
            '}';
    }
}
