/*
 * Holds one view and links it to itself on construction. It shows loading on start, and on destroy
 * it unlinks both sides so that later getView calls return null.
 */
package com.melderel.com.factory.presenter;

/**
 * Presenter的基类
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {

    private T view;

    public BasePresenter(T view) {
       setView(view);
    }

    final public T getView(){
        return view;
    }

    protected void setView(T view) {
        this.view = view;
        // The view must not be null here, since setPresenter is called on it directly.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        T view = this.view;
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void destroy() {
        T view = this.view;
        this.view = null;
        if (view != null) {
            view.setPresenter(null);
        }
    }
}
