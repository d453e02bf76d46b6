/*
 * Wires the fee query screen: the ListView goes into normal, and the four retry views share one
 * click listener that calls clickMenuButton with the clicked view.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wj.retroaction.app.activity.R;

/**
 * Binds the list view and the retry buttons' clicks; findRequiredView throws if a view is not in
 * the layout.
 */
public class FeiYongQueryActivity$$ViewBinder<T extends FeiYongQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal, "field 'normal'");
    target.normal = finder.castView(view, R.id.normal, "field 'normal'");
    // The debouncing listener ignores a further click that arrives before its reset runs, so a
    // quick double tap starts at most one reload.
    View.OnClickListener retry = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMenuButton(p0);
      }
    };
    for (int id : new int[]{R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4}) {
      view = finder.findRequiredView(source, id, "method 'clickMenuButton'");
      view.setOnClickListener(retry);
    }
  }

  /**
   * Only the list field is released; the retry views keep their listener.
   */
  @Override public void unbind(T target) {
    target.normal = null;
  }
}
