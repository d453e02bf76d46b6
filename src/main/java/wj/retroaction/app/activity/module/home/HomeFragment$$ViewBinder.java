/*
 * Finds the pull-to-refresh list and the header title view inside a source view through
 * ButterKnife's Finder, and stores them in the target fragment's fields. Unbind sets both fields
 * back to null.
 */
package wj.retroaction.app.activity.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import wj.retroaction.app.activity.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error that names the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.plv_user_info, "field 'plv_user_info'");
    target.plv_user_info = finder.castView(view, R.id.plv_user_info, "field 'plv_user_info'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
  }

  @Override
  public void unbind(T target) {
    target.plv_user_info = null;
    target.textHeadTitle = null;
  }
}
