/*
 * Switches fragments in one container like a tab bar, keyed by menu id, and animates a given view
 * out before a switch and back in after it. performMenuClick looks up a Tab. doSelect ignores a
 * repeat selection of the current tab; otherwise it records the new tab and calls doTabChange.
 * When there is a previous tab, the hide animation plays, and when it ends the old fragment is
 * detached. changeToNew then either creates the new tab's fragment on first use or attaches it
 * again, commits, notifies the listener and plays the show animation. Detached fragments stay in
 * the manager and in their Tab, so each one is created at most once.
 */
package com.melderel.com.lamp.util;

import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melderel.com.factory.Factory;
import com.melderel.com.lamp.R;

import java.util.concurrent.CountDownLatch;

public class NavAnimHelper<T>{

    /**
     * Maps menu id to Tab. Adding a second tab under the same id replaces the first.
     */
    private final SparseArray<Tab<T>> tabList = new SparseArray<>();

    private final FragmentManager manager;
    private final int containerId;
    private final View view;
    private final OnTabChangeListener<T> onTabChangeListener;

    /**
     * Null until the first selection, which therefore skips the hide animation.
     */
    private Tab<T> currentTab;

    /**
     * One instance of each animation is shared by every switch, so each switch's listener replaces
     * the previous one on animationHide.
     */
    private Animation animationShow ;
    private Animation animationHide ;
    private CountDownLatch latch;


    public NavAnimHelper(FragmentManager fragmentManager, int containerId,
                         View view,OnTabChangeListener<T> onTabChangeListener) {
        this.manager = fragmentManager;
        this.containerId = containerId;
        this.onTabChangeListener = onTabChangeListener;
        this.view= view;
        animationShow = AnimationUtils.loadAnimation(Factory.app(),R.anim.view_show_anim);
        animationHide = AnimationUtils.loadAnimation(Factory.app(),R.anim.view_hide_anim);
    }

    /**
     * Returns this so registrations can be chained.
     */
    public NavAnimHelper<T> add(int nemuId, Tab<T> tab) {
        tabList.put(nemuId, tab);
        return this;
    }

    public Tab<T> getCurrentTab() {
        return currentTab;
    }

    /**
     * Returns false and changes nothing when no tab is registered for the id.
     */
    public boolean performMenuClick(int menuId) {

        Tab <T> tab = tabList.get(menuId);
        if (tab != null) {
            doSelect(tab);
            return true;
        }
        return false;
    }

    public boolean performMenuClick(int menuId, T extra) {
        Tab <T> tab = tabList.get(menuId);
        if (tab != null) {
            // The extra is stored before doSelect, so a click on the current tab still updates its
            // extra even though no switch happens.
            tab.setExtra(extra);
            doSelect(tab);
            return true;
        }
        return false;
    }

    private void doSelect(Tab<T> tab) {
        Tab <T>oldTab=null;
        if (currentTab != null) {
            oldTab = currentTab;
            // Compares by reference, so a repeat is only the exact same Tab object.
            if (oldTab == tab) {
                // 同一个Tab，则为二次点击
                notifyReselect(tab);
                return;
            }
        }
        // currentTab changes at once, while the actual switch may wait until the hide animation
        // ends, so getCurrentTab can report a tab whose fragment is not shown yet.
        currentTab = tab;
        doTabChange(currentTab, oldTab);
    }

    private void doTabChange(Tab<T> newTab, Tab<T> oldTab) {

        // The transaction is created now but committed only in changeToNew, which may run later
        // from the animation callback.
        final FragmentTransaction ft = manager.beginTransaction();

        if (oldTab != null) {
            // Ends a hide still running from the switch before, whose listener then commits that
            // switch and creates oldTab's fragment, before the listener is replaced below.
            view.clearAnimation();
            if (oldTab.fragment != null) {
                    view.startAnimation(animationHide);
                    animationHide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Detach, not remove, keeps the fragment instance so changeToNew can
                            // attach it again on a later switch.
                            ft.detach(oldTab.fragment);

                            changeToNew(newTab, oldTab, ft);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

            }
        } else {
            // First selection: there is no old view to hide, so the switch happens immediately.
            changeToNew(newTab, oldTab, ft);
        }

    }

    private void changeToNew(Tab<T> newTab, Tab<T> oldTab, FragmentTransaction ft) {
        if (newTab != null) {
            if (newTab.fragment == null) {
                // Created through the manager's FragmentFactory from the class name and added with
                // the class name as its tag.
                newTab.fragment = manager.getFragmentFactory().instantiate(  newTab.clx.getClassLoader(), newTab.clx.getName());
                ft.add(containerId, newTab.fragment, newTab.clx.getName());
            } else {
                ft.attach(newTab.fragment);
            }
        }
        // commit only schedules the transaction, so the listener below is notified before the
        // fragment change has actually run.
        ft.commit();
        notifySelect(newTab, oldTab);
        view.startAnimation(animationShow);
    }

    /**
     * Repeat selections end here and do nothing.
     */
    private void notifyReselect(Tab<T> tab) {

    }

    private void notifySelect(Tab<T> newTab, Tab<T> oldTab) {
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(newTab, oldTab);
        }
    }

    public interface OnTabChangeListener<T> {
        void onTabChange(Tab<T> newTab, Tab<T> oldTab);
    }

    /**
     * Holds a fragment class, its fragment instance created on first selection, and a
     * caller-defined extra value.
     */
    public static class Tab<T> {
        Class<?> clx;
        Fragment fragment;
        T extra;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }

        public Class<?> getClx() {
            return clx;
        }

        public T getExtra() {
            return extra;
        }

        public void setExtra(T extra) {
            this.extra = extra;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
