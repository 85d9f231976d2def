/*
 * Builds a tab from its status argument: onCreateView inflates the list, wires a card adapter
 * whose clicks open the complaint detail, and lets a ComplainHistoryViewModel load the complaints.
 * The ViewModel's state reaches the list through a ComplaintsObserver, while pull-to-refresh, the
 * first load and complaint update events all go through reload.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.activity.ComplainDetailActivity;
import com.bridevel.fleeksoft.swmccitizen.activity.ObserverRegistry;
import com.bridevel.fleeksoft.swmccitizen.activity.UuidFragment;

import kotlin.Unit;

/** One tab of My complaints: the user's complaints of one status, pulled to refresh. */
public final class ComplaintsFragment extends UuidFragment {
    /**
     * Bundle key for the status, read back on every reload.
     */
    private static final String STATUS = "status";
    private FragmentComplainBinding binding;
    private ImageBindingUtils<CardItem> adapter;
    private ComplainHistoryViewModel viewModel;

    /**
     * The status travels in the arguments, so it survives the system recreating the fragment.
     */
    static ComplaintsFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        ComplaintsFragment fragment = new ComplaintsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentComplainBinding getBinding() {
        return binding;
    }

    public ImageBindingUtils<CardItem> getAdapter() {
        return adapter;
    }

    /**
     * Searches the binding's root each time, so it works only between onCreateView and
     * onViewDestroyed.
     */
    public View findCachedView(int id) {
        return binding.getRoot().findViewById(id);
    }

    /** Loads this tab's complaints again. */
    public void reload() {
        // requireArguments throws if the fragment was built without newInstance's arguments.
        viewModel.loadComplaints(requireArguments().getString(STATUS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complain, container, false);
        adapter = new ImageBindingUtils<>(R.layout.material_item_card);
        adapter.setOnItemClickListener((item, position) ->
                startActivity(ComplainDetailActivity.Companion.createIntent(requireContext(), item)));
        binding.list.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::reload);
        // Scoped to this fragment, so each tab keeps its own ViewModel and state across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ComplainHistoryViewModel.class);
        // Observed with the view's lifecycle, so the observer is removed with the view and does
        // not pile up when the view is recreated.
        viewModel.getHistoryState().observe(getViewLifecycleOwner(), new ComplaintsObserver(this));
        // Each view creation loads again, so a tab coming back from the back stack shows fresh
        // complaints.
        reload();
        // Rated or otherwise updated complaints reload the tab; UuidFragment drops this entry.
        ObserverRegistry.observeFor(this, "complainUpdated", () -> {
            reload();
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    @Override
    public void onViewDestroyed() {
        // After this getBinding returns null and findCachedView throws, so neither may be called
        // once the view is gone.
        binding = null;
    }
}
