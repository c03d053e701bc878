/*
 * Feeds DevicePresenter five bound devices of four models and checks the Extra values that each
 * resulting DeviceCard carries in its first and third slots. The cards are taken in the order
 * given; the presenter's result reaches the view only once the main looper is idled.
 */
package com.melderel.com.factory.presenter.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melderel.com.factory.model.card.DeviceCard;
import com.melderel.com.factory.model.card.DeviceCard.Extra;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevicePresenterTest {

    @Test
    public void eachModelGetsItsOwnExtras() {
        // The account's Alexa login is set before the cards are built. The SC10 card is the one
        // expected to carry an "alexa" extra.
        Account.setAlexaLogin(true);
        List<DeviceCard> shown = new ArrayList<>();
        // Only notifyStepUpdate records anything; the other view methods are left empty.
        DevicePresenter presenter = new DevicePresenter(new DeviceContract.View() {
            public void notifyStepUpdate(List<DeviceCard> list) {
                shown.addAll(list);
            }

            public void showError(int strRes) {
            }

            public void showError(String info) {
            }

            public void showLoading() {
            }

            public void setPresenter(DeviceContract.Presenter presenter) {
            }
        });
        // Five devices are given in this order, so their indexes in the shown list are 0 to 4.
        presenter.onDataLoaded(Arrays.asList(device("W20", 0), device("T7S", 1), device("T7S", 0), device("SC10", 0), device("W10", 0)));
        // The presenter posts its cards to the main looper, so it is idled before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        presenter.destroy();

        // A W20 that is not linked and has reported no battery level.
        assertEquals(new Extra("connect", false), shown.get(0).getValue1());
        assertEquals(new Extra("electricity", 0), shown.get(0).getValue3());
        // The T7S passed with reachable 1 is online; the one with 0 is not.
        assertEquals(new Extra("onLine", true), shown.get(1).getValue1());
        assertEquals(new Extra("onLine", false), shown.get(2).getValue1());
        // The SC10's first slot holds "null" with a null value, and its third slot holds "alexa".
        assertEquals(new Extra("null", null), shown.get(3).getValue1());
        assertEquals(new Extra("alexa", true), shown.get(3).getValue3());
        // The W10 gets the empty extra in both slots.
        assertEquals(new Extra("null", null), shown.get(4).getValue1());
        assertEquals(new Extra("null", null), shown.get(4).getValue3());
    }

    private static BindDeviceInfo device(String model, int reachable) {
        BindDeviceInfo info = new BindDeviceInfo();
        info.setDeviceModel(model);
        info.setDeviceMac("DD:00:00:00:00:0" + model.length() + reachable);
        // The reachable flag is the only input that differs between the two T7S cards.
        info.setIsReachable(reachable);
        return info;
    }
}
