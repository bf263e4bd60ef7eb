// Stand-in for SmartTabLayout (the tab strip library, not served): a row holding one provided tab view per pager page; tapping a tab shows its page.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SmartTabLayout extends LinearLayout {
    private TabProvider tabProvider;

    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCustomTabView(TabProvider provider) {
        tabProvider = provider;
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = tabProvider.createTabView(this, i, adapter);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab);
        }
    }
}
