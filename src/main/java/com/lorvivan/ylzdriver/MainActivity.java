/*
 * Keeps a ViewPager of five tab fragments and the bottom RadioGroup in step in both directions. A
 * swipe checks the matching button, and a checked button moves the pager. Index i of tabs always
 * pairs with index i of buttons, so the two arrays must be reordered together.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvivan.ylzdriver.fragment.IndexFragment;
import com.lorvivan.ylzdriver.fragment.LineFragment;
import com.lorvivan.ylzdriver.fragment.MessageFragment;
import com.lorvivan.ylzdriver.fragment.MineFragment;
import com.lorvivan.ylzdriver.fragment.OrderFragment;

/**
 * Main screen after login: the goods, lines, orders, messages and mine tabs in a pager, switched
 * by the bottom bar. The pager tells each tab when it is shown (setUserVisibleHint), which the
 * orders tab relies on.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The fragments are created once, together with the activity, and getItem returns the same
     * instances every time.
     */
    private final Fragment[] tabs = {new IndexFragment(), new LineFragment(), new OrderFragment(),
            new MessageFragment(), new MineFragment()};
    /**
     * Parallel to tabs: the page at index i is selected by the button at index i.
     */
    private final int[] buttons = {R.id.tab_index, R.id.tab_line, R.id.tab_order, R.id.tab_message, R.id.tab_mine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager pager = findViewById(R.id.view_pager);
        final RadioGroup bar = findViewById(R.id.tab_bar);
        // The limit equals the tab count, so every page stays loaded and keeps its state while the
        // user switches tabs.
        pager.setOffscreenPageLimit(tabs.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the listener below. That listener asks the pager for
                // the page it already shows, so the two listeners do not call each other in a
                // loop.
                bar.check(buttons[position]);
            }
        });
        bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button id back into its page index. Passing false jumps
                // straight to the page with no scroll animation.
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i] == checkedId) pager.setCurrentItem(i, false);
                }
            }
        });
    }
}
