package wj.retroaction.app.activity.module.mine.Contract;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import wj.retroaction.app.activity.R;

/**
 * Binds the list view; findRequiredView throws if R.id.normal is not in the layout.
 */
public class FeiYongQueryActivity$$ViewBinder<T extends FeiYongQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal, "field 'normal'");
    target.normal = finder.castView(view, R.id.normal, "field 'normal'");
  }

  @Override public void unbind(T target) {
    target.normal = null;
  }
}
