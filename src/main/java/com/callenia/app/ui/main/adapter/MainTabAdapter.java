/*
 * Supplies the three main tabs to a fragment pager and the tab strip. For each position it gives a
 * title string, a normal icon, a selected icon and the fragment. The titles, icons and selectIcons
 * arrays are indexed in parallel by position. getCount comes from titles alone, so all three
 * arrays and the switch in getItem must keep the same length and order.
 */
package com.callenia.app.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.callenia.app.R;
import com.callenia.app.ui.home.StartingTodayFragment;
import com.callenia.app.ui.main.fragment.ClassifyFragment;
import com.callenia.app.ui.main.fragment.PersonalFragment;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class MainTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TitleIconTabProvider {
    private Context context;
    /**
     * Position 0 is the home page, 1 is classify and 2 is personal. The same order holds in both
     * icon arrays and in getItem.
     */
    private int[] titles = new int[]{R.string.home_page, R.string.classify, R.string.personal};

    private int[] icons = new int[]{R.mipmap.icon_home_page, R.mipmap.icon_shopping_cart,
            R.mipmap.icon_personal};
    private int[] selectIcons = new int[]{R.mipmap.icon_home_page_chioce, R.mipmap.icon_shopping_cart_chioce,
            R.mipmap.icon_personal_chioce};

    public MainTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context=context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Resolves the string resource with the constructor's context. A position outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        return context.getString(titles[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 create their fragment by class name with no arguments. Any other
        // position falls through and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = Fragment.instantiate(context, StartingTodayFragment.class.getName(), null);
                break;
            case 1:
                fragment=Fragment.instantiate(context, ClassifyFragment.class.getName(), null);
                break;
            case 2:
                fragment = Fragment.instantiate(context, PersonalFragment.class.getName(), null);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getPageIconResId(int position) {
        // Reads the same position in the icon array as in the titles array.
        return icons[position];
    }

    @Override
    public int getSelectedPageIconResId(int position) {
        return selectIcons[position];
    }
    /**
     * Remote icon URLs are not used. Both URL methods return null for every position.
     */
    @Override
    public String getPageIconUrl(int position) {
        return null;
    }

    @Override
    public String getSelectedPageIconUrl(int position) {
        return null;
    }
}
