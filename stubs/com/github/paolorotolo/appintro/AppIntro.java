// Stand-in for AppIntro (the served 4.1.0 predates AndroidX): pages the added slides, with a
// Next arrow on every slide but the last and a Done button there that calls onDonePressed.
package com.github.paolorotolo.appintro;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    public ViewPager pager;
    public View doneButton;
    protected View nextButton;
    protected View skipButton;
    private LinearLayout bar;
    private View separator;
    private TextView indicator;
    private int selectedIndicatorColor;
    private int unselectedIndicatorColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        separator = new View(this);
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button skip = new Button(this);
        skip.setText("SKIP");
        skip.setOnClickListener(v -> onSkipPressed(currentSlide()));
        skipButton = skip;
        indicator = new TextView(this);
        indicator.setGravity(Gravity.CENTER);
        Button next = new Button(this);
        next.setText("\u2192");
        next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        nextButton = next;
        Button done = new Button(this);
        done.setText("DONE");
        done.setOnClickListener(v -> onDonePressed(currentSlide()));
        doneButton = done;
        for (Button button : new Button[] {skip, next, done}) {
            button.setBackgroundColor(0);
        }
        bar.addView(skipButton);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar);
        setContentView(root);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        pager.getAdapter().notifyDataSetChanged();
        updateBar();
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        if (pager != null && pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setBarColor(int color) {
        bar.setBackground(new ColorDrawable(color));
    }

    public void setColorDoneText(int color) {
        ((Button) doneButton).setTextColor(color);
    }

    public void setNextArrowColor(int color) {
        ((Button) nextButton).setTextColor(color);
    }

    public void setIndicatorColor(int selectedColor, int unselectedColor) {
        selectedIndicatorColor = selectedColor;
        unselectedIndicatorColor = unselectedColor;
        updateBar();
    }

    public void setDoneText(String text) {
        ((Button) doneButton).setText(text);
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
        onDonePressed(currentFragment);
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateBar() {
        int position = pager.getCurrentItem();
        boolean last = position >= slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            dots.append(i == position ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
        // All dots share one color, the selected one unless it is zero, so selected and unselected
        // dots look alike, unlike AppIntro, which colors them apart.
        indicator.setTextColor(selectedIndicatorColor != 0 ? selectedIndicatorColor : unselectedIndicatorColor);
    }
}
