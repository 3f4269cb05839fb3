/*
 * Pager adapter for framework fragments. It gathers every attach, add and detach made during one
 * pager update into one shared transaction. finishUpdate then commits that transaction. Fragments
 * leaving the pager are detached, not removed, so they stay in the FragmentManager under a tag
 * built from the container id and the item tag. instantiateItem finds them again by that tag.
 * setPrimaryItem and instantiateItem switch the menu visibility and the user-visible hint so that
 * only the page in front counts as visible. No page state is saved or restored.
 */
package com.brinoren.lx_ic3_mobile.my_homes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter for framework fragments that detaches pages instead of
 * removing them and commits its transactions allowing state loss.
 */
public abstract class AbstractFragmentPagerAdapter extends PagerAdapter {

    public static final String TAG = AbstractFragmentPagerAdapter.class.getSimpleName();

    /**
     * This manager owns every transaction the adapter begins, and it holds the detached fragments
     * between pages.
     */
    private final FragmentManager fragmentManager;

    /**
     * Begun lazily by instantiateItem or destroyItem and shared by both. It is null again after
     * each finishUpdate.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * The page last passed to setPrimaryItem. instantiateItem compares against it so that only
     * this page keeps its visible flags.
     */
    private Fragment currentPrimaryItem = null;

    public AbstractFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * instantiateItem calls this once to test for null and a second time for the fragment it adds.
     * A null result means no page is made for that position.
     */
    public abstract Fragment getItem(int i);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // The position is not part of the tag itself. It reaches the tag only through getItemTag,
        // so pages with equal item tags in one container share a fragment.
        String tag = makeFragmentName(position, container.getId(), getItemTag(position));

        // A hit means the page was detached earlier by destroyItem, or is still attached.
        // Reattaching reuses its state instead of creating a new fragment.
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if(f != null) {
            if(!f.isDetached()) {
                // Detached in a transaction of its own: a detach and an attach of the same fragment
                // in one transaction leave its view in the old container.
                fragmentManager.beginTransaction().detach(f).commitAllowingStateLoss();
                // This runs the detach at once, before the shared transaction attaches the same
                // fragment again.
                fragmentManager.executePendingTransactions();
            }
            currentTransaction.attach(f);
        }

        //if not in the list of created fragments, create a new one and add.
        else if(getItem(position) != null){
            f = getItem(position);
            currentTransaction.add(container.getId(), f, tag);
        }

        //pages other than the primary item start hidden
        if (f != null && f != currentPrimaryItem) {
            f.setMenuVisibility(false);
            f.setUserVisibleHint(false);
        }

        // Returns null when no fragment was found and getItem gave null.
        return f;
    }

    /**
     * The index argument is unused. For example, viewId 7 and item tag "3" give
     * "android:switcher:7:3".
     */
    protected String makeFragmentName(int index, int viewId, String itemTag) {
        return "android:switcher:" + viewId + ":" + itemTag;
    }

    /**
     * Returning null and ignoring restoreState means the pager keeps no adapter state across
     * recreation. Pages come back only through fragments the FragmentManager still holds by tag.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }


    @SuppressLint("CommitTransaction")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detach, not remove, keeps the fragment findable by its tag for a later instantiateItem
        // at the same position.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Fragment f = (Fragment) object;
        return f != null && f.getView() == view;
    }

    /**
     * The commit allows state loss, so it does not throw if state was already saved. Executing the
     * pending transactions at once puts the added or attached views in place before the pager
     * matches them in isViewFromObject.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        // Nothing changes when the same page is set again. Otherwise the old primary page is
        // hidden and the new one is marked visible.
        if (f != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (f != null) {
                f.setMenuVisibility(true);
                f.setUserVisibleHint(true);
            }
            currentPrimaryItem = f;
        }
    }

    /**
     * The default tag is the position as a string. Override getItemId to keep tags, and so
     * fragment reuse, tied to the item rather than its slot.
     */
    public String getItemTag(int position) {
        return String.valueOf(getItemId(position));
    }

    public long getItemId(int position) {
        return position;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

}
