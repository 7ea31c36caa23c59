package com.ralnera.image.from.gallery;

/**
 * Hears which photo of the album was tapped.
 */
public interface ImageSelectionListener {
	void onImageSelected(String path);
}
