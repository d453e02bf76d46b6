/*
 * Supplies one screen's view to the clean-service component, plus a CleanService built from the
 * shared RequestHelper and Retrofit. Each constructor fills exactly one of the six view fields, so
 * a module instance can supply only the view of the screen that created it. The other provide
 * methods return null, and the factories that call them reject that null when asked for a value.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanComplaintView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderDetailView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanProgressView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryFragmentView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryView;

@PerActivity
@dagger.Module
public class CleanModule {
    /**
     * Only the field matching the constructor used is set; the other five stay null for the
     * module's lifetime.
     */
    ICleanQueryView mCleanQueryView;
    ICleanOrderView mCleanOrderView;
    ICleanOrderDetailView mCleanOrderDetailView;
    ICleanProgressView mCleanProgressView;
    ICleanComplaintView mCleanComplaintView;
    ICleanQueryFragmentView mCleanQueryFragmentView;

    /**
     * The overloads are chosen by the static type of the argument, so passing an ICleanQueryView
     * fills mCleanQueryView and nothing else.
     */
    public CleanModule(ICleanQueryView view) {
        mCleanQueryView = view;
    }

    public CleanModule(ICleanOrderView view) {
        mCleanOrderView = view;
    }

    public CleanModule(ICleanOrderDetailView view) {
        mCleanOrderDetailView = view;
    }

    public CleanModule(ICleanProgressView view) {
        mCleanProgressView = view;
    }

    public CleanModule(ICleanComplaintView view) {
        mCleanComplaintView = view;
    }

    public CleanModule(ICleanQueryFragmentView view) {
        mCleanQueryFragmentView = view;
    }

    /**
     * Returns null unless the module was built with an ICleanQueryView; each view provider below
     * follows the same pattern for its own field.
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
     * There is no scope annotation on this method, so each call constructs a new CleanService from
     * the given RequestHelper and Retrofit.
     */
    @Provides
    public CleanService provideCleanService(RequestHelper requestHelper, Retrofit retrofit) {
        return new CleanService(requestHelper, retrofit);
    }

}
