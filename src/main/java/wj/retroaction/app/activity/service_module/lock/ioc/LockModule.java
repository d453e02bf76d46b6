/*
 * Supplies the lock bindings for LockComponent: a new LockService per request, plus whichever view
 * interface the module was constructed with.
 */
package wj.retroaction.app.activity.service_module.lock.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;
import wj.retroaction.app.activity.service_module.lock.view.ILockManageView;
import wj.retroaction.app.activity.service_module.lock.view.IResetLockPasswrodView;

@PerActivity
@dagger.Module
public class LockModule {


    ILockManageView mLockManageView;

    @Provides
    public LockService provideLockService(RequestHelper requestHelper, Retrofit retrofit) {
        return new LockService(requestHelper, retrofit);
    }

    /**
     * Each constructor sets only its own view field and leaves the other null. The generated
     * factory for the other view then throws NullPointerException when asked, so injection that
     * needs the reset view fails with a module built here.
     */
    public LockModule(ILockManageView lockManageView){
        this.mLockManageView = lockManageView;
    }

    @Provides
    public ILockManageView provideLockManageView() {
        return mLockManageView;
    }

    IResetLockPasswrodView mResetLockPasswrodView;


    public LockModule(IResetLockPasswrodView resetLockPasswrodView){
        this.mResetLockPasswrodView = resetLockPasswrodView;
    }

    @Provides
    public IResetLockPasswrodView provideResetLockPasswrodView() {
        return mResetLockPasswrodView;
    }


}
