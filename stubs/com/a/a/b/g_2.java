// Stand-in for an image loader: hands on to Universal Image Loader, which PhotoApplication starts.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
	private static final g_2 INSTANCE = new g_2();

	public static g_2 a() {
		return INSTANCE;
	}

	/** Shows the image at uri in view. */
	public void a(String uri, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, view, options.options);
	}

	/** Releases the memory cache. */
	public void b() {
		ImageLoader.getInstance().clearMemoryCache();
	}

	/** Releases the disk cache. */
	public void c() {
		ImageLoader.getInstance().clearDiskCache();
	}

	/** Stops running work. */
	public void d() {
		ImageLoader.getInstance().stop();
	}
}
