/*
 * Plain holder of four text fields for one ad. They are read and written only through their
 * getters and setters, with no checks, so each stays null until set and an empty or odd value
 * passes through unchanged.
 */
package com.xm.ark.common;

/** A hudong (interactive) ad as the SDK server gives it: icon, label, the protocol a tap launches and the url told of a tap. */
public class HdAdBean {
    private String label;
    private String image;
    private String jumpProtocol;
    private String clickCallbackUrl;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }

    public String getClickCallbackUrl() {
        return clickCallbackUrl;
    }

    public void setClickCallbackUrl(String clickCallbackUrl) {
        this.clickCallbackUrl = clickCallbackUrl;
    }
}
