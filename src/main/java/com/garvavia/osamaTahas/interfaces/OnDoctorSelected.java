/*
 * Callback carrying the position of a doctor chosen in a list.
 */
package com.garvavia.osamaTahas.interfaces;

public interface OnDoctorSelected {
    void onDoctorSelect(int position);
}
