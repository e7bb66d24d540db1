/*
 * Groups seven String fields and two platform-specific sub-objects, AndroidSpecDict and
 * IosSpecDict, into one bean. No setter checks its input or compares it with another field. Either
 * sub-object may be null independently of the other. Values such as bounds, frame and transform
 * are stored as raw text, so the code that reads them decides their format.
 */
package com.fenmevia.wecutfive.entity;

public class MetaData {
    private String angle;
    private String bounds;
    private String frame;
    private String image;
    private String pid;
    private String screen;
    private String transform;
    /**
     * Both spec setters assign the reference passed in, so a later change to that object through
     * another reference shows up here as well.
     */
    private AndroidSpecDict androidSpecDict;
    private IosSpecDict iosSpecDict;

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getBounds() {
        return bounds;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getTransform() {
        return transform;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }

    public AndroidSpecDict getAndroidSpecDict() {
        return androidSpecDict;
    }

    public void setAndroidSpecDict(AndroidSpecDict androidSpecDict) {
        this.androidSpecDict = androidSpecDict;
    }

    public IosSpecDict getIosSpecDict() {
        return iosSpecDict;
    }

    public void setIosSpecDict(IosSpecDict iosSpecDict) {
        this.iosSpecDict = iosSpecDict;
    }
}
