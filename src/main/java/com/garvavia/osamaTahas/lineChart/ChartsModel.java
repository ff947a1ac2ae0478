package com.garvavia.osamaTahas.lineChart;

/**
 * One point of the chart: its value and the label written under it.
 */
public class ChartsModel {
    private int value;
    private String label;

    public ChartsModel(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }
}
