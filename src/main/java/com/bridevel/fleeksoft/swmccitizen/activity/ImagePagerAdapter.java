/*
 * Pager adapter that gives each URL in the activity's images list its own FullScreenImageFragment.
 * Both methods read the list on every call, so page count and content follow the list's current
 * state.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePagerAdapter extends FragmentPagerAdapter {
	@Override
	public Fragment getItem(int position) {
		// A null entry fails the check here. Otherwise the URL at that position becomes a fresh
		// fragment.
		Object image = this.activity.getImages().get(position);
		Intrinsics.checkNotNullExpressionValue(image, "images[position]");
		return FullScreenImageFragment.Companion.newInstance((String)image);
	}

	@Override
	public int getCount() {
		return this.activity.getImages().size();
	}

	final FullScreenImageActivity activity;

	ImagePagerAdapter(FullScreenImageActivity activity, FragmentManager fragmentManager, int behavior) {
		super(fragmentManager, behavior);
		this.activity = activity;
	}

}
