/*
 * Represents a four-part version number (major, minor, patch, build) together with a display name.
 * The string constructor keeps the text and unpacks the int returned by parseVersion, one byte per
 * part. The int constructors take the parts directly and build the name as dotted text, filling
 * missing parts with 0. Comparison, toString and the getters are declared native.
 */
package com.fenmevia.wecutfive.util;

import com.ali.fixHelper;

public class Version implements Comparable {
    private int major;
    private int minor;
    private String versionName;
    private int patch;
    private int build;

    static {
        fixHelper.fixfunc(new int[]{4023, 4024, 4025, 4026, 4027, 4028, 4029, 4030, 4031, 4032, 4033, 4034, 4035});
    }

    public Version(String versionStr) {
        this.versionName = versionStr;
        // From high byte to low, the bytes are major, minor, patch and build, and each mask keeps
        // a value from 0 to 255. For example, 0x01020304 gives 1, 2, 3 and 4.
        int parsed = this.parseVersion(versionStr);
        this.major = (parsed >> 24) & 255;
        this.minor = (parsed >> 16) & 255;
        this.patch = (parsed >> 8) & 255;
        this.build = (parsed >> 0) & 255;
    }

    public Version(int majorVal, int minorVal) {
        this.major = majorVal;
        this.minor = minorVal;
        this.patch = 0;
        this.build = 0;
        // For example, Version(2, 5) gets the name 2.5.0.0.
        this.versionName = majorVal + "." + minorVal + "." + 0 + "." + 0;
    }

    public Version(int majorVal, int minorVal, int patchVal) {
        this.major = majorVal;
        this.minor = minorVal;
        this.patch = patchVal;
        this.build = 0;
        this.versionName = majorVal + "." + minorVal + "." + patchVal + "." + 0;
    }

    public Version(int majorVal, int minorVal, int patchVal, int buildVal) {
        this.major = majorVal;
        this.minor = minorVal;
        this.patch = patchVal;
        this.build = buildVal;
        this.versionName = majorVal + "." + minorVal + "." + patchVal + "." + buildVal;
    }

    private native int parseVersion(String versionStr);

    public native int compareVersions(Version version);

    @Override
    public native String toString();

    @Override
    public native int compareTo(Object obj);

    public native String getVersionName();

    public native int getBuild();

    public native int getMinor();

    public native int getMajor();

    public native int getPatch();
}
