/*
 * Switches fragments inside one container as menu items are chosen, keeping one Tab per menu id.
 * Tabs are registered with add, and performMenuClick then looks up the tab for a menu id. doSelect
 * and doTabChange detach the current tab's fragment and attach the new one, or create it first, in
 * a single transaction. Each tab's fragment is created on its first selection and reused
 * afterwards, and the listener is told of every real change.
 */
package com.melderel.com.common.helper;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 导航工具类
 *
 * @param <T> 额外参数
 */
public class NavHelper<T> {
    private final SparseArray<Tab<T>> tabList = new SparseArray<>();

    private final FragmentManager manager;
    private final int containerId;
    private final OnTabChangeListener<T> onTabChangeListener;
    private Tab<T> currentTab;

    public NavHelper(FragmentManager manager, int containerId,
                     OnTabChangeListener<T> onTabChangeListener) {
        this.manager = manager;
        this.containerId = containerId;
        this.onTabChangeListener = onTabChangeListener;
    }

    public NavHelper<T> add(int menuId, Tab<T> tab) {
        // Adding a second tab under the same menu id replaces the first.
        tabList.put(menuId, tab);

        return this;
    }

    public Tab<T> getCurrentTab() {
        return currentTab;
    }

    public boolean performMenuClick(int menuId) {
        Tab<T> tab = tabList.get(menuId);
        if (null != tab) {
            doSelect(tab);
            return true;
        }
        return false;
    }

    public boolean performMenuClick(int menuId, T extra) {
        Tab<T> tab = tabList.get(menuId);
        if (null != tab) {
            // The extra is stored on the tab before switching, so the listener already sees the
            // new value. The value also stays for later calls made without an extra.
            tab.setExtra(extra);
            doSelect(tab);
            return true;
        }
        return false;
    }

    private void doSelect(Tab<T> newTab) {
        Tab<T> oldTab = null;
        if (null != currentTab) {
            oldTab = currentTab;
            // Choosing the current tab again runs no transaction and does not call the change
            // listener.
            if (oldTab == newTab) {
                notifyReselect(newTab);
                return;
            }
        }

        currentTab = newTab;
        doTabChange(currentTab, oldTab);
    }

    private void doTabChange(Tab<T> newTab, Tab<T> oldTab) {
        FragmentTransaction ft = manager.beginTransaction();
        if (null != oldTab) {
            if (null != oldTab.fragment) {
                ft.detach(oldTab.fragment);
            }
        }

        if (null != newTab) {
            if (null == newTab.fragment) {
                // The fragment is built by the manager's FragmentFactory from the tab's class and
                // added with the class name as its tag. Later switches detach and attach this same
                // instance instead of making a new one.
                Fragment fragment = manager.getFragmentFactory().instantiate(newTab.clx.getClassLoader(), newTab.clx.getName());
                newTab.fragment = fragment;
                ft.add(containerId, fragment, newTab.clx.getName());
            } else {
                ft.attach(newTab.fragment);
            }
        }
        ft.commit();

        notifySelect(newTab, oldTab);
    }

    private void notifyReselect(Tab<T> tab) {

    }

    private void notifySelect(Tab<T> newTab, Tab<T> oldTab) {
        if (null != onTabChangeListener) {
            onTabChangeListener.onTabChange(newTab, oldTab);
        }
    }

    public interface OnTabChangeListener<T> {
        void onTabChange(Tab<T> newTab, Tab<T> oldTab);
    }

    public static class Tab<T> {
        Fragment fragment;
        Class<?> clx;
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
