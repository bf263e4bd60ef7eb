// Stand-in for the tab library's page list (FragmentPagerItems of SmartTabLayout utils-v4, which is served): hands on to it.
package unnamed;

import android.content.Context;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class PagerItems extends FragmentPagerItems {
    public PagerItems(Context context) {
        super(context);
    }
}
