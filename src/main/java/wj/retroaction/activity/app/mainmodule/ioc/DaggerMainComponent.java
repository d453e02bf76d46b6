/*
 * Wires the injection of a MainActivity, taking UserStorage from an ApplicationComponent. Builder
 * collects the ApplicationComponent, and build refuses to proceed without it. initialize then
 * creates a Provider that asks that component for UserStorage on each get and hands it to
 * MainActivity_MembersInjector. inject delegates straight to that injector. A MainModule passed to
 * the builder is only null-checked and then dropped.
 */
package wj.retroaction.activity.app.mainmodule.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.MainActivity;
import wj.retroaction.activity.app.mainmodule.MainActivity_MembersInjector;

public final class DaggerMainComponent implements MainComponent {
  private Provider<UserStorage> getUserStorageProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          // Read once when initialize runs, so later changes to the builder do not reach this
          // provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserStorage get() {
            // If the parent component returns null, Preconditions throws here rather than letting
            // null reach MainActivity.
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(getUserStorageProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MainComponent build() {
      // Without this check, the provider above would hold null and fail only at the first
      // injection.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * This method has been deprecated. It is not necessary to use setters for binding instances.
     */
    @Deprecated
    public Builder mainModule(MainModule mainModule) {
      // Only rejects null; the module is not stored and affects nothing in the graph.
      Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
