/*
 * Immutable pair of a display label and an absolute file path, one per grid cell.
 */
package com.view.creation;

public class CreationItem {
	private String label;
	private String path;

	public CreationItem(String label, String path) {
		this.label = label;
		this.path = path;
	}

	public String getLabel() {
		return label;
	}

	public String getPath() {
		return path;
	}

}
