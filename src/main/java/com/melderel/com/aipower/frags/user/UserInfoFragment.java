/*
 * Shows the user's profile (gender, height, weight, age and address fields) and lets each one be
 * edited through a dialog. Every dialog result goes to an UpdateInfoPresenter. The labels are
 * redrawn only when the presenter calls notifyAccountInfoChange with a UserCard. The presenter is
 * started in onFirstInit, and until a card arrives the labels keep their layout text.
 */
package com.melderel.com.aipower.frags.user;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.dialog.BirthdaySettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.GenderSettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.TallSettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.WeightSettingDialogFragment;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.InputDialogFragment;
import com.melderel.com.factory.model.card.UserCard;
import com.melderel.com.factory.presenter.user.UpdateInfoContract;
import com.melderel.com.factory.presenter.user.UpdateInfoPresenter;
import com.melderel.util.util.TimeUtils;

public class UserInfoFragment extends PresenterFragment<UpdateInfoContract.Presenter> implements UpdateInfoContract.View {
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_tall)
    TextView tvTall;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_post_code)
    TextView tvPostCode;
    @BindView(R.id.tv_street_address)
    TextView tvStreetAddress;
    @BindView(R.id.tv_town_city)
    TextView tvTownCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        presenter.start();
    }

    /**
     * Fills the labels only for a card with a non-empty user id and a non-null email. Height and
     * weight get "cm" and "kg" suffixes, which the height and weight click handlers strip off
     * again.
     */
    private void updateWidget(UserCard card) {
        if (TextUtils.isEmpty(card.getUserId())) {

        } else {
            if (card.getUserEmail()!=null){
                // Gender code 1 shows the male string. Any other value shows female.
                tvGender.setText(getString(card.getGender()==1 ? R.string.male : R.string.female));
                tvTall.setText(card.getHeight()+"cm");
                tvWeight.setText(card.getWeight()+"kg");
                // Age is the difference between calendar years only, so month and day are ignored
                // and a birthday still to come this year counts as a full year. A birth year 30
                // years before the current one shows as 30.
                int sysYear = Integer.valueOf(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy"));
                int age = sysYear - Integer.valueOf(TimeUtils.millis2String(card.getBirthday(), "yyyy"));
                tvAge.setText(age+"");
                tvPostCode.setText(card.getPostCode());
                tvStreetAddress.setText(card.getStreetAddress());
                tvTownCity.setText(card.getUserCity());
                tvCounty.setText(card.getCountry());
            }

        }
    }

    @OnClick(R.id.lay_tall)
    public void onHeightClick() {
        // Splitting "175cm" on "c" gives "175", the number the dialog starts at.
        new TallSettingDialogFragment()
                .setValue(tvTall.getText().toString().split("c")[0])
                .setOnSubmitClick((tall) -> {
                    // updateAccountInfo takes gender, height, weight and birthday in that order.
                    // Each handler fills only its own slot and passes null for the others.
                    presenter.updateAccountInfo(null, tall, null,null);
                })
                .show(getChildFragmentManager(), TallSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_gender)
    public void onGenderClick() {
        new GenderSettingDialogFragment()
                .setOnSubmitClick((gender) -> {
                    presenter.updateAccountInfo(gender, null, null, null);
                })
                .show(getChildFragmentManager(), GenderSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_weight)
    public void onWeightClick() {
        // Splitting "70kg" on "k" gives "70" as the dialog's starting value.
        new WeightSettingDialogFragment()
                .setValue(tvWeight.getText().toString().split("k")[0])
                .setOnSubmitClick((weight) -> {
                    presenter.updateAccountInfo(null, null,weight,null);
                })
                .show(getChildFragmentManager(), WeightSettingDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_age)
    public void onBirthdayClick() {
        // The dialog starts at a birth year rebuilt from the shown age, current year minus age.
        // This expects tvAge to hold a whole number, as updateWidget writes it.
        new BirthdaySettingDialogFragment()
                .setValue(Integer.parseInt(TimeUtils.millis2String(TimeUtils.getNowMills(),"yyyy"))-Integer.valueOf(tvAge.getText().toString()))
                .setOnSubmitClick((year,month,day) -> {
                    // Month and day are joined without zero padding, so year Y, month 3 and day 7
                    // become "Y-3-7".
                    String data = year+"-"+month+"-"+day;
                    presenter.updateAccountInfo(null, null,null,data);
                })
                .show(getChildFragmentManager(), BirthdaySettingDialogFragment.class.getName());
    }


    @Override
    protected UpdateInfoContract.Presenter initPresenter() {
        return new UpdateInfoPresenter(this);
    }

    @Override
    public void notifyAccountInfoChange(UserCard card) {
        // Updates are skipped once the fragment is no longer added, since updateWidget calls
        // getString, which needs an attached fragment.
        if (isAdded()) {
            updateWidget(card);
        }
    }

    @OnClick(R.id.lay_post_code)
    public void onLayPostCodeClicked() {
        // The four address rows share InputDialogFragment and differ only in title and presenter
        // method. Each submit sends the entered string to its own presenter call, and no current
        // value is handed to the dialog.
        new InputDialogFragment()
                .setTitle(getString(R.string.post_code))
                .setOnSubmitClick(getString(R.string.ok), (str) -> {
                    presenter.updatePostCode(str);
                })
                .show(getChildFragmentManager(), InputDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_street_address)
    public void onLayStreetAddressClicked() {
        new InputDialogFragment()
                .setTitle(getString(R.string.street_adress))
                .setOnSubmitClick(getString(R.string.ok), (str) -> {
                    presenter.updateStreetAddress(str);
                })
                .show(getChildFragmentManager(), InputDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_town_city)
    public void onLayTownCityClicked() {
        new InputDialogFragment()
                .setTitle(getString(R.string.town_city))
                .setOnSubmitClick(getString(R.string.ok), (str) -> {
                    presenter.updateCity(str);
                })
                .show(getChildFragmentManager(), InputDialogFragment.class.getName());

    }

    @OnClick(R.id.lay_county)
    public void onLayCountyClicked() {
        new InputDialogFragment()
                .setTitle(getString(R.string.county))
                .setOnSubmitClick(getString(R.string.ok), (str) -> {
                    presenter.updateCounty(str);
                })
                .show(getChildFragmentManager(), InputDialogFragment.class.getName());

    }
}
