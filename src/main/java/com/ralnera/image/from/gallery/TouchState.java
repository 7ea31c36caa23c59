package com.ralnera.image.from.gallery;

/**
 * What the zoomable view is doing. ANIMATE_ZOOM is set while a ZoomAnimation runs.
 */
enum TouchState {
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
