/*
 * Callback carrying both the parent position and the child position of a tap.
 */
package com.garvavia.osamaTahas.interfaces;

public interface OnParentChild {
    void onParentChildClicked(int parentPosition, int childPosition);

}
