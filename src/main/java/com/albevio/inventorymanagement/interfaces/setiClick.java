package com.albevio.inventorymanagement.interfaces;

import android.widget.ImageView;

/** Click on a row's option icon; the icon anchors the popup menu. */
public interface setiClick {
    void selectPos(int pos, ImageView img);
}
