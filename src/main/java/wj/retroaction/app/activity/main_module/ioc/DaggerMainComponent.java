package wj.retroaction.app.activity.main_module.ioc;

import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.main_module.page.MainActivity;

/**
 * Builds the MainActivity graph. MainActivity declares no injected members, so injecting it
 * changes nothing; the application component is still required, as the component declares it.
 */
@SuppressWarnings("all")
public final class DaggerMainComponent implements MainComponent {
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The injector is a no-op because MainActivity has no injected members, so inject only
    // satisfies the component interface.
    this.mainActivityMembersInjector = MembersInjectors.<MainActivity>noOp();
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MainComponent build() {
      // The application component is checked even though initialize never reads it. Build still
      // refuses to run without it, so callers must always pass one.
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
      // MainModule binds nothing used here. The module is null-checked and then dropped, never
      // stored.
      Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
