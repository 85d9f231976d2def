/*
 * A fragment showing one intro slide. Factory.newInstance stores the image resource, title and
 * description in the arguments bundle, and onCreateView reads them back into the inflated binding.
 * Keeping them in arguments lets the system recreate the fragment with the same slide.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bridevel.fleeksoft.swmccitizen.R;

/** One intro slide: a picture, a title and a description on fragment_startup. */
public final class IntroSlides extends Fragment {
    private static final String IMAGE = "image";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStartupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_startup, container, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments, as
        // when it was made without newInstance.
        Bundle args = requireArguments();
        binding.image.setImageResource(args.getInt(IMAGE));
        binding.title.setText(args.getString(TITLE));
        binding.description.setText(args.getString(DESCRIPTION));
        return binding.getRoot();
    }

    public static final class Factory {
        private Factory() {
        }

        public static IntroSlides newInstance(int image, String title, String description) {
            Bundle args = new Bundle();
            args.putInt(IMAGE, image);
            args.putString(TITLE, title);
            args.putString(DESCRIPTION, description);
            IntroSlides slide = new IntroSlides();
            // The arguments must be set before the fragment is attached.
            slide.setArguments(args);
            return slide;
        }
    }
}
