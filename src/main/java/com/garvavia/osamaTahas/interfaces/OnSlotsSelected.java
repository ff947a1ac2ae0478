/*
 * Callback carrying the position of a slot chosen in a list.
 */
package com.garvavia.osamaTahas.interfaces;

public interface OnSlotsSelected {
    void onSlots(int position);
}
