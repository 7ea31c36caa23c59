// Stand-in for an image loader's options builder: hands on to Universal Image Loader's builder.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** The image shown while loading. */
	public f_2 b(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** The image shown for an empty address. */
	public f_2 d(int resId) {
		builder.showImageForEmptyUri(resId);
		return this;
	}

	/** The image shown when loading fails. */
	public f_2 c(int resId) {
		builder.showImageOnFail(resId);
		return this;
	}

	/** Builds the options. */
	public d_2 c() {
		return new d_2(builder.build());
	}
}
