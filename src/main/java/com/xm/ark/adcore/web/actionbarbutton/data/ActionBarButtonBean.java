/*
 * Holds one requested button, which is filled from the page's data; hasRedPoint and isRedPoint
 * both read the same flag.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

/** One action-bar button the page asks for: type 0 icon, 1 text, other icon with text below. */
public class ActionBarButtonBean {
    /**
     * Defaults to 0, which the class comment treats as an icon button.
     */
    private int type;
    private String src;
    private String text;
    private boolean redPoint;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasRedPoint() {
        return redPoint;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }
}
