/*
 * Presenter that submits a new lamp timing through LampHelper.addTiming and reports the outcome to
 * the view on the UI thread.
 */
package com.melderel.factory_lamp.presenter.timing;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.factory_lamp.model.api.LampAddTimingModel;

import net.qiujuer.genius.kit.handler.Run;

public class LampAddTimingPresenter
        extends BasePresenter<LampAddTimingContract.View>
        implements LampAddTimingContract.Presenter
{
    public LampAddTimingPresenter(LampAddTimingContract.View view)
    {
        super(view);
    }

    @Override
    public void addTiming(LampAddTimingModel model)
    {
        // The callback is typed Object because the response body is not used; any loaded result
        // counts as success. Both branches skip silently once the view has been detached.
        LampHelper.addTiming(model, new DataSource.Callback<Object>()
        {
            @Override
            public void onDataNotAvailable(int strRes)
            {
                LampAddTimingContract.View view = getView();
                if (view == null)
                {
                    return;
                }

                Run.onUiAsync(() -> view.showError(strRes));
            }

            @Override
            public void onDataLoaded(Object model)
            {
                LampAddTimingContract.View view = getView();
                if (view == null)
                {
                    return;
                }

                Run.onUiAsync(view::addSuccess);
            }
        });
    }
}
