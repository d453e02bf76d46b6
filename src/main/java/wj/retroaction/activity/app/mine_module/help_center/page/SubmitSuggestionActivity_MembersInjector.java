/*
 * Sets SubmitSuggestionActivity's minePresenter field from a provider. The component calls
 * injectMembers, which rejects a null activity, while the static injectMinePresenter makes the
 * same assignment without that check.
 */
package wj.retroaction.activity.app.mine_module.help_center.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.help_center.presenter.MinePresenter;

public final class SubmitSuggestionActivity_MembersInjector implements MembersInjector<SubmitSuggestionActivity> {
  private final Provider<MinePresenter> minePresenterProvider;

  public SubmitSuggestionActivity_MembersInjector(Provider<MinePresenter> minePresenterProvider) {  
    assert minePresenterProvider != null;
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<SubmitSuggestionActivity> create(Provider<MinePresenter> minePresenterProvider) {  
      return new SubmitSuggestionActivity_MembersInjector(minePresenterProvider);
  }

  @Override 
  public void injectMembers(SubmitSuggestionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // the provider's scope.
    instance.minePresenter = minePresenterProvider.get();
  }

  public static void injectMinePresenter(SubmitSuggestionActivity instance, Provider<MinePresenter> minePresenterProvider) {  
    instance.minePresenter = minePresenterProvider.get();
  }
}
