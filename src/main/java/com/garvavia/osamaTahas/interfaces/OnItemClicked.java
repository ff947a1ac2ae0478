/*
 * Callback carrying a tapped item's position; ServiceFragment implements it for its grid.
 */
package com.garvavia.osamaTahas.interfaces;

public interface OnItemClicked {
    void onClick(int position);
}
