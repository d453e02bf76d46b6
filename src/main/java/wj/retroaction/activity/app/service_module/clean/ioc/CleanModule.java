/*
 * Holds the one view instance a clean screen hands in and exposes it, together with a CleanService
 * built from RequestHelper and Retrofit, through @Provides methods. Each constructor fills exactly
 * one of the six view fields and leaves the other five null, so a module serves only the view type
 * it was built with. The per-type factories call these methods and reject a null result.
 * DaggerICleanComponent passes this one module to all six view factories at once.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanComplaintView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderDetailView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanProgressView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryFragmentView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryView;

@dagger.Module
@PerActivity
public class CleanModule {

    /**
     * Only the field matching the constructor used gets a value; the other five start out null.
     */
    ICleanQueryView mCleanQueryView;
    ICleanOrderView mCleanOrderView;
    ICleanOrderDetailView mCleanOrderDetailView;
    ICleanProgressView mCleanProgressView;
    ICleanComplaintView mCleanComplaintView;
    ICleanQueryFragmentView mCleanQueryFragmentView;

    public CleanModule(ICleanQueryView cleanQueryView) {
        mCleanQueryView = cleanQueryView;
    }

    public CleanModule(ICleanOrderView cleanOrderView) {
        mCleanOrderView = cleanOrderView;
    }

    public CleanModule(ICleanOrderDetailView cleanOrderDetailView) {
        mCleanOrderDetailView = cleanOrderDetailView;
    }

    public CleanModule(ICleanProgressView cleanProgressView) {
        mCleanProgressView = cleanProgressView;
    }

    public CleanModule(ICleanComplaintView cleanComplaintView) {
        mCleanComplaintView = cleanComplaintView;
    }

    public CleanModule(ICleanQueryFragmentView cleanQueryFragmentView) {
        mCleanQueryFragmentView = cleanQueryFragmentView;
    }

    /**
     * Returns null when the module was built with another view type;
     * CleanModule_ProvideCleanQueryViewFactory.get then throws NullPointerException instead of
     * passing null on.
     */
    @Provides
    public ICleanQueryView provideCleanQueryView() {
        return mCleanQueryView;
    }

    @Provides
    public ICleanOrderView provideCleanOrderView() {
        return mCleanOrderView;
    }

    @Provides
    public ICleanOrderDetailView provideCleanOrderDetailView() {
        return mCleanOrderDetailView;
    }

    @Provides
    public ICleanProgressView provideCleanProgressView() {
        return mCleanProgressView;
    }

    @Provides
    public ICleanComplaintView provideCleanComplaintView() {
        return mCleanComplaintView;
    }

    @Provides
    public ICleanQueryFragmentView provideCleanQueryFragmentView() {
        return mCleanQueryFragmentView;
    }

    /**
     * Builds a new CleanService on every call, so each presenter wired through
     * DaggerICleanComponent gets its own instance.
     */
    @Provides
    public CleanService provideCleanService(RequestHelper requestHelper, Retrofit retrofit) {
        return new CleanService(requestHelper, retrofit);
    }
}
