package com.android.baselibrary.base;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs a request and hands its answer to a callback on the main thread: a BaseBean with code 200
 * goes to onSuccess, any other answer to onFaild, a failed request to onNetWorkError. The loading
 * style ("DIALOG_LOADING", "PAGE_LOADING" or null) says what the view shows meanwhile.
 */
@SuppressWarnings("unchecked")
public class BasePresenter<V extends BaseView> {

    public static final String DIALOG_LOADING = "DIALOG_LOADING";
    public static final String PAGE_LOADING = "PAGE_LOADING";

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /** A request a presenter runs by itself; it is stopped with the others. */
    protected Subscription mSubscription;

    /** The view the loading states are shown on; null when the presenter has none. */
    protected V getView() {
        return null;
    }

    /**
     * The three request methods behave the same.
     */
    public void requestDate(Observable<?> observable, String loadingType, BaseCallBack callBack) {
        request(observable, loadingType, callBack);
    }

    public void requestDateNew(Observable<?> observable, String loadingType, BaseCallBack callBack) {
        request(observable, loadingType, callBack);
    }

    public void requestDateNoLog(Observable<?> observable, String loadingType, BaseCallBack callBack) {
        request(observable, loadingType, callBack);
    }

    private void request(Observable<?> observable, final String loadingType, final BaseCallBack callBack) {
        // Shown before subscribing, so an observable that fails at once still hides it in onError.
        showLoading(loadingType);
        // Only delivery moves to the main thread; where the request runs is up to the observable.
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A page loading is not restored on error; the callback decides whether
                        // error or content replaces it.
                        hideLoading(loadingType, false);
                        callBack.onNetWorkError(e == null ? "" : String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Object answer) {
                        hideLoading(loadingType, true);
                        // A refused BaseBean goes to onFaild first; null also counts as a refusal;
                        // any other answer, a plain String included, is a success.
                        if (answer instanceof BaseBean && !((BaseBean) answer).isSuccess()) {
                            callBack.onFaild(answer);
                        } else if (answer == null) {
                            callBack.onFaild(null);
                        } else {
                            callBack.onSuccess(answer);
                        }
                    }
                });
        // Kept so cancelRequest and onDestroy can unsubscribe; after that no callback runs, hiding
        // the loading included.
        mSubscriptions.add(subscription);
    }

    private void showLoading(String loadingType) {
        V view = getView();
        if (view == null) {
            return;
        }
        if (DIALOG_LOADING.equals(loadingType)) {
            view.showDialogLoading();
        } else if (PAGE_LOADING.equals(loadingType)) {
            view.showPageLoading();
        }
    }

    private void hideLoading(String loadingType, boolean answered) {
        V view = getView();
        if (view == null) {
            return;
        }
        if (DIALOG_LOADING.equals(loadingType)) {
            view.hideDialogLoading();
        } else if (PAGE_LOADING.equals(loadingType) && answered) {
            view.restoreView();
        }
    }

    /** Drops the answers of the requests still running; later requests are answered as usual. */
    public void cancelRequest() {
        // clear, unlike unsubscribe, leaves the set usable for later requests.
        mSubscriptions.clear();
    }

    /** Drops the answers of the requests still running (the screen is going away). */
    public void onDestroy() {
        mSubscriptions.clear();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
