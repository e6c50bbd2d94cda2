/*
 * Pairs a ContentItem reference with an int index. The index starts at 0 and the target at null
 * until their setters run, and neither value is checked against the other.
 */
package de.tordevo.ereaderengine.layout;

public class IndexedTarget {

    private ContentItem target;
    private int index;

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ContentItem getTarget() {
        return this.target;
    }

    public void setTarget(ContentItem target) {
        this.target = target;
    }

}
