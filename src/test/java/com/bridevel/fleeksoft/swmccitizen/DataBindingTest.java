/*
 * Checks the generated ItemCardBinding for material_item_card. Binding a CardItem fills the joined
 * and bracket texts, and DataBinderMapperImpl maps an existing root back to the same view fields.
 * A root tagged for another layout is rejected with a message naming the layout and the tag
 * received.
 */
package com.bridevel.fleeksoft.swmccitizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardItem;
import unnamed.ItemCardBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void mappedLayoutBindsItsItem() {
        ItemCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.material_item_card, null, false);
        // imageTarget must be the view with id card_image.
        assertTrue(binding.imageTarget.getId() == R.id.card_image);
        CardItem item = new CardItem();
        item.setUcName("A");
        item.setSupervisorName("B");
        item.setStatus("note");
        binding.setItem(item);
        binding.executePendingBindings();
        // Worked example: ucName "A" and supervisorName "B" join as "A , B", and status "note"
        // shows as " (note)" with a leading space.
        assertEquals("A , B", binding.joinedText.getText().toString());
        assertEquals(" (note)", binding.bracketText.getText().toString());

        // Views that outlive their binding are mapped again to the same fields.
        binding.getRoot().setTag(androidx.databinding.library.R.id.dataBinding, null);
        // With the dataBinding tag cleared, the mapper builds a new binding from the views instead
        // of returning the cached one.
        ItemCardBinding rebuilt = (ItemCardBinding) new DataBinderMapperImpl().getDataBinder(null, binding.getRoot(), R.layout.material_item_card);
        // Reference equality: the rebuilt binding must point at the very same views.
        assertTrue(rebuilt.joinedText == binding.joinedText && rebuilt.detailText == binding.detailText && rebuilt.bracketText == binding.bracketText);
    }

    @Test
    public void wrongRootTagIsRefused() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A tag naming a different layout, so the mapper's tag check rejects it.
        view.setTag("layout/other_0");
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.material_item_card));
        assertEquals("The tag for material_item_card is invalid. Received: layout/other_0", thrown.getMessage());
    }
}
