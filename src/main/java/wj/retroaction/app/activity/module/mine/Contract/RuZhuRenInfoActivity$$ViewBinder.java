/*
 * ButterKnife binder that finds the list and the ID image in the activity's view tree and assigns
 * them to its package-visible fields. findRequiredView fails if either id is missing from the
 * layout, and unbind sets both fields back to null.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.widget.WrapHeightListView;

public class RuZhuRenInfoActivity$$ViewBinder<T extends RuZhuRenInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contract_detail, "field 'lv_contract_detail'");
    target.lv_contract_detail = finder.castView(view, R.id.lv_contract_detail, "field 'lv_contract_detail'");
    view = finder.findRequiredView(source, R.id.image_shenfen, "field 'image_shenfen'");
    target.image_shenfen = finder.castView(view, R.id.image_shenfen, "field 'image_shenfen'");
  }

  @Override public void unbind(T target) {
    target.lv_contract_detail = null;
    target.image_shenfen = null;
  }
}
