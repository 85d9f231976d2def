/*
 * Builds the data-binding object for each of eleven app layouts from an inflated root view. A
 * layout resource id is first turned into a small index through layoutIndexes, and that index
 * picks which binding class to construct, but only after the view's tag matches the expected
 * layout/<name>_0 string. getLayoutId runs the reverse lookup from tag to resource id, and
 * convertBrIdToString names the bindable variables. collectDependencies adds the library mapper
 * alongside this one.
 */
package com.bridevel.fleeksoft.swmccitizen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityComplainDetailBinding;
import unnamed.ActivityComplainHistoryBinding;
import unnamed.ActivityComplainReviewBinding;
import unnamed.ActivityComplainsBinding;
import unnamed.ActivityProfileBinding;
import unnamed.ActivityProfileEntryBinding;
import unnamed.ActivityWasteLocationBinding;
import unnamed.FragmentComplainBinding;
import unnamed.FragmentStartupBinding;
import unnamed.LayoutComplainItemBinding;
import unnamed.ItemCardBinding;
import unnamed.LibraryBinderMapper;

public class DataBinderMapperImpl
	extends DataBinderMapper {

	/**
	 * Maps resource ids to indexes 1 to 11. Index 0 is left free because SparseIntArray.get
	 * returns 0 for an absent key, and 0 then means the layout is not handled here.
	 */
	private final static SparseIntArray layoutIndexes;
	static {
		layoutIndexes = new SparseIntArray(11);
		layoutIndexes.put(R.layout.activity_complain_detail, 1);
        layoutIndexes.put(R.layout.activity_complain_history, 2);
        layoutIndexes.put(R.layout.activity_complain_review, 3);
        layoutIndexes.put(R.layout.activity_complains, 4);
        layoutIndexes.put(R.layout.activity_profile, 5);
        layoutIndexes.put(R.layout.activity_profile_entry, 6);
        layoutIndexes.put(R.layout.activity_waste_location, 7);
        layoutIndexes.put(R.layout.fragment_complain, 8);
        layoutIndexes.put(R.layout.fragment_startup, 9);
        layoutIndexes.put(R.layout.layout_complain_item, 10);
        layoutIndexes.put(R.layout.material_item_card, 11);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
		// For example, a layout id that is not in the table yields 0, skips the switch and ends in
		// the null return.
		int localizedLayoutId = layoutIndexes.get(layoutId);
		if(localizedLayoutId > 0) {
			Object tag = view.getTag();
			// A root with no tag cannot be checked against its expected layout, so it is rejected
			// before any binding is built.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  1:
					// The tag is compared exactly, so a view whose tag names a different layout or
					// suffix throws instead of being bound to the wrong class.
					if ("layout/activity_complain_detail_0".equals(tag)) {
						return new ActivityComplainDetailBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_complain_detail is invalid. Received: " + tag);
				case  2:
					if ("layout/activity_complain_history_0".equals(tag)) {
						return new ActivityComplainHistoryBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_complain_history is invalid. Received: " + tag);
				case  3:
					if ("layout/activity_complain_review_0".equals(tag)) {
						return new ActivityComplainReviewBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_complain_review is invalid. Received: " + tag);
				case  4:
					if ("layout/activity_complains_0".equals(tag)) {
						return new ActivityComplainsBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_complains is invalid. Received: " + tag);
				case  5:
					if ("layout/activity_profile_0".equals(tag)) {
						return new ActivityProfileBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
				case  6:
					if ("layout/activity_profile_entry_0".equals(tag)) {
						return new ActivityProfileEntryBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_profile_entry is invalid. Received: " + tag);
				case  7:
					if ("layout/activity_waste_location_0".equals(tag)) {
						return new ActivityWasteLocationBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for activity_waste_location is invalid. Received: " + tag);
				case  8:
					if ("layout/fragment_complain_0".equals(tag)) {
						return new FragmentComplainBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for fragment_complain is invalid. Received: " + tag);
				case  9:
					if ("layout/fragment_startup_0".equals(tag)) {
						return new FragmentStartupBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
				case  10:
					if ("layout/layout_complain_item_0".equals(tag)) {
						return new LayoutComplainItemBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for layout_complain_item is invalid. Received: " + tag);
				case  11:
					if ("layout/material_item_card_0".equals(tag)) {
						return new ItemCardBinding(mapper, view);
					}
					throw new IllegalArgumentException("The tag for material_item_card is invalid. Received: " + tag);
			}
		}
		// Reached only for layouts this mapper does not list.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
		// Guards the views[0] read below, so an empty array yields null rather than an index
		// error.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIndexes.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first root's tag is checked, and a missing tag throws just as in the
			// single-view method.
			Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
	@Override
	public int getLayoutId(String tag) {
		// Null and unknown tags both map to 0, the same value SparseIntArray uses for an absent
		// layout.
		if (tag == null) {
			return 0;
		}
		// Touching LayoutIdHolder here loads the nested class, so its table is built on the first
		// lookup rather than together with this mapper.
		Integer tmpVal = LayoutIdHolder.tagToLayoutId.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// The variables the mapped layouts declare: item, complain and complainModel.
		switch(localId) {
			// Index 0 is the name kept for all variables, and indexes without a name give null.
			case 0:
				return "_all";
			case 1:
				return "item";
			case 2:
				return "complain";
			case 3:
				return "complainModel";
			default:
				return null;
		}
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The capacity of 1 matches the single dependent mapper added below.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new LibraryBinderMapper());
		return result;
	}

	private static class LayoutIdHolder {
		/**
		 * Keys are the same tag strings that getDataBinder checks, each paired with a resource id
		 * that layoutIndexes also maps, so the two tables must be edited together.
		 */
		final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(11);
		static {
			tagToLayoutId.put("layout/activity_complain_detail_0", R.layout.activity_complain_detail);
			tagToLayoutId.put("layout/activity_complain_history_0", R.layout.activity_complain_history);
			tagToLayoutId.put("layout/activity_complain_review_0", R.layout.activity_complain_review);
			tagToLayoutId.put("layout/activity_complains_0", R.layout.activity_complains);
			tagToLayoutId.put("layout/activity_profile_0", R.layout.activity_profile);
			tagToLayoutId.put("layout/activity_profile_entry_0", R.layout.activity_profile_entry);
			tagToLayoutId.put("layout/activity_waste_location_0", R.layout.activity_waste_location);
			tagToLayoutId.put("layout/fragment_complain_0", R.layout.fragment_complain);
			tagToLayoutId.put("layout/fragment_startup_0", R.layout.fragment_startup);
			tagToLayoutId.put("layout/layout_complain_item_0", R.layout.layout_complain_item);
			tagToLayoutId.put("layout/material_item_card_0", R.layout.material_item_card);
		}
	}
}
