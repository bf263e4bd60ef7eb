// Stand-in for the tab library's page factory (FragmentPagerItem.of of SmartTabLayout utils-v4, which is served): hands on to it.
package unnamed;

import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

public class PagerItem {
    public static FragmentPagerItem create(String title, Class<? extends Fragment> clazz) {
        return FragmentPagerItem.of(title, clazz);
    }
}
