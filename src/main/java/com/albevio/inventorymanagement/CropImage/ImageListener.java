/*
 * One-method callback contract that hands an implementer an image path.
 */
package com.albevio.inventorymanagement.CropImage;

public interface ImageListener {
    void onImageCopy(String imagePath);
}
