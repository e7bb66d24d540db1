/*
 * Holds five String fields that are read and written only through getters and setters. Values are
 * kept exactly as given, including null, and nothing is parsed. MetaData holds one of these next
 * to an AndroidSpecDict.
 */
package com.fenmevia.wecutfive.entity;

public class IosSpecDict {
    private String prevPoint;
    private String touchStart;
    private String startTransform;
    /**
     * The fields stay Strings and no conversion happens here, so a caller that needs a number must
     * parse lastScale or deltaAngle itself.
     */
    private String lastScale;
    private String deltaAngle;

    public String getPrevPoint() {
        return prevPoint;
    }

    public void setPrevPoint(String prevPoint) {
        this.prevPoint = prevPoint;
    }

    public String getTouchStart() {
        return touchStart;
    }

    public void setTouchStart(String touchStart) {
        this.touchStart = touchStart;
    }

    public String getStartTransform() {
        return startTransform;
    }

    public void setStartTransform(String startTransform) {
        this.startTransform = startTransform;
    }

    public String getLastScale() {
        return lastScale;
    }

    public void setLastScale(String lastScale) {
        this.lastScale = lastScale;
    }

    public String getDeltaAngle() {
        return deltaAngle;
    }

    public void setDeltaAngle(String deltaAngle) {
        this.deltaAngle = deltaAngle;
    }
}
