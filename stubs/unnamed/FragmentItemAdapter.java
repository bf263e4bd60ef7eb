// Stand-in for the tab library's pager adapter (FragmentPagerItemAdapter of SmartTabLayout utils-v4, which is served): hands on to it.
package unnamed;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

public class FragmentItemAdapter extends FragmentPagerItemAdapter {
    public FragmentItemAdapter(FragmentManager fragmentManager, PagerItems pages) {
        super(fragmentManager, pages);
    }
}
