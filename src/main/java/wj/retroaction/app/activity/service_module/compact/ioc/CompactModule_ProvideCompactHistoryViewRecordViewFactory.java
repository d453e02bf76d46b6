/*
 * A Dagger Factory for ICompactHistoryViewRecordView. It binds one CompactModule through create or
 * the constructor, and each get call asks that module for the view.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactHistoryViewRecordView;

public final class CompactModule_ProvideCompactHistoryViewRecordViewFactory implements Factory<ICompactHistoryViewRecordView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactHistoryViewRecordViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactHistoryViewRecordView get() {
    // A module built through any other constructor returns null here, and the check turns that
    // into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCompactHistoryViewRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactHistoryViewRecordView> create(CompactModule module) {
    return new CompactModule_ProvideCompactHistoryViewRecordViewFactory(module);
  }
}
