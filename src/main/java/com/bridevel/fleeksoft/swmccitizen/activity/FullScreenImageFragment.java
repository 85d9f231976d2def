/*
 * Shows one image full screen. Companion.newInstance stores the image URL in the arguments under
 * imageKey. onCreateView inflates the layout, binds the ImageView and ProgressBar, and, when that
 * argument is present, shows the bar and starts a Glide load into the image view with a
 * placeholder and an ImageLoadListener bound to this fragment. onDestroyView clears the view
 * cache.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenImageFragment extends Fragment {
	public static final FullScreenImageFragment.Companion Companion;

	public static final String getImageKey() {
		return imageKey;
	}

	/**
	 * The argument key written by newInstance and read by onCreateView; both must use the same
	 * value.
	 */
	private static String imageKey;

	static {
		imageKey = "image";
		Companion = new FullScreenImageFragment.Companion((DefaultConstructorMarker)null);
		imageKey = "image";
	}

	private String imageUrl;

	/**
	 * Throws until onCreateView has assigned the field, so call this only after the view exists.
	 */
	public final ProgressBar getProgressBar() {
		ProgressBar progressBar = this.progressBar;
		if(progressBar == null) {
			Intrinsics.throwUninitializedPropertyAccessException("progressBar");
			throw null;
		}

		return progressBar;
	}

	public ImageView imageView;
	public ProgressBar progressBar;
	private HashMap viewCache;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_full_screen_image, container, false);
		View found = view.findViewById(R.id.image_full);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.image_full)");
		this.imageView = (ImageView)found;
		found = view.findViewById(R.id.progress_bar);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.progress_bar)");
		this.progressBar = (ProgressBar)found;
		// A fragment built without arguments, rather than through newInstance, fails here with a
		// NullPointerException.
		Bundle arguments = this.getArguments();
		if(arguments == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		// Without the key nothing is loaded, and the view is returned with the progress bar in its
		// layout-defined state.
		if(arguments.containsKey(imageKey)) {
			this.imageUrl = arguments.getString(imageKey);
			ProgressBar progress = this.progressBar;
			if(progress == null) {
				Intrinsics.throwUninitializedPropertyAccessException("progressBar");
				throw null;
			}

			// The bar is made visible before the request starts. ImageLoadListener receives this
			// fragment, which exposes the bar through getProgressBar.
			progress.setVisibility(View.VISIBLE);
			RequestBuilder<Drawable> request = Glide.with(this).load(this.imageUrl);
			request.listener(new ImageLoadListener(this));
			// The placeholder drawable fills the image view until the URL loads.
			request = request.placeholder(R.drawable.no_image_placeholder);
			ImageView image = this.imageView;
			if(image == null) {
				Intrinsics.throwUninitializedPropertyAccessException("imageView");
				throw null;
			}

			// into() starts the request. Because it was built with Glide.with(this), the request
			// follows this fragment's lifecycle.
			request.into(image);
		}

		return view;
	}

	/**
	 * The map is allocated only when needed, so a null cache means there is nothing to clear.
	 */
	public void clearViewCache() {
		if(this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	public static final class Companion {
		public final String getImageKey() {
			return FullScreenImageFragment.imageKey;
		}

		/**
		 * Takes a non-null URL, wraps it in a Bundle under imageKey, and attaches the Bundle as
		 * the new fragment's arguments.
		 */
		public final FullScreenImageFragment newInstance(String imageLink) {
			Intrinsics.checkNotNullParameter(imageLink, "imageLink");
			Bundle bundle = new Bundle();
			bundle.putString(this.getImageKey(), imageLink);
			FullScreenImageFragment fragment = new FullScreenImageFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
