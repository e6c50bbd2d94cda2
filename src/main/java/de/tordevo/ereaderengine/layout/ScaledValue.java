/*
 * Holds an indexed value and a percentage and derives what that value amounts to at 100 percent.
 * The setters return this so calls can be chained, and the result is stored only when
 * computeResult runs.
 */
package de.tordevo.ereaderengine.layout;

public class ScaledValue {
    private int index;
    private float value;
    private float percent;
    private float result;
    public int getIndex() {
        return index;
    }
    public ScaledValue setIndex(int index) {
        this.index = index;
        return this;
    }
    public float getValue() {
        return value;
    }
    public ScaledValue setValue(float value) {
        this.value = value;
        return this;
    }
    public ScaledValue setPercent(float percent) {
        this.percent = percent;
        return this;
    }
    public float getResult() {
        return result;
    }
    /**
     * Divides by the percentage as a fraction: a value of 50 at 25 percent gives 50 / 0.25 = 200.
     * A percent of 0 yields Infinity, or NaN when the value is also 0.
     */
    public void computeResult() {
        this.result = this.value / (this.percent / 100.0f);
    }
}
