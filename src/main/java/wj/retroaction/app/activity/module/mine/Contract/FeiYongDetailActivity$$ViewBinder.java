/*
 * Connects the fee detail screen's type, period, two amount views and detail list to the
 * activity's fields by id, and clears them again on unbind. findRequiredView fails when an id is
 * absent from the layout, and castView converts the found view to each field's declared type.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.widget.NoScrollListView;

public class FeiYongDetailActivity$$ViewBinder<T extends FeiYongDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
    target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.money_yingshou, "field 'moneyYingshou'");
    target.moneyYingshou = finder.castView(view, R.id.money_yingshou, "field 'moneyYingshou'");
    view = finder.findRequiredView(source, R.id.money_shishou, "field 'moneyShishou'");
    target.moneyShishou = finder.castView(view, R.id.money_shishou, "field 'moneyShishou'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Nulling the fields drops the references to the views once the screen no longer needs them.
   */
  @Override public void unbind(T target) {
    target.leixing = null;
    target.time = null;
    target.moneyYingshou = null;
    target.moneyShishou = null;
    target.listView = null;
  }
}
