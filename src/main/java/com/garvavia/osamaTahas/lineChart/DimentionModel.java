package com.garvavia.osamaTahas.lineChart;

/**
 * Where a point was drawn, in the chart's pixels.
 */
public class DimentionModel {
    private final float x;
    private final float y;

    public DimentionModel(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
