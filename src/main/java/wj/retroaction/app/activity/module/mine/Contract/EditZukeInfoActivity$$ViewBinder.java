/*
 * Binds the activity's views by resource id into its fields and clears them again. bind looks up
 * each required view in the source, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners to three of the views: chengzuren and qitaren pass the
 * clicked view to onClick(View), and shangchuan calls the no-argument onClick(). unbind sets the
 * same nine fields back to null.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wj.retroaction.app.activity.R;

public class EditZukeInfoActivity$$ViewBinder<T extends EditZukeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout that lacks one of these ids fails binding.
    // The description string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.lv_contract_detail, "field 'lv_contract_detail'");
    target.lv_contract_detail = finder.castView(view, R.id.lv_contract_detail, "field 'lv_contract_detail'");
    view = finder.findRequiredView(source, R.id.chengzuren, "field 'chengzuren' and method 'onClick'");
    target.chengzuren = finder.castView(view, R.id.chengzuren, "field 'chengzuren'");
    // DebouncingOnClickListener passes the click to doClick, and doClick hands the view on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qitaren, "field 'qitaren' and method 'onClick'");
    target.qitaren = finder.castView(view, R.id.qitaren, "field 'qitaren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.self, "field 'self'");
    target.self = finder.castView(view, R.id.self, "field 'self'");
    view = finder.findRequiredView(source, R.id.qita, "field 'qita'");
    target.qita = finder.castView(view, R.id.qita, "field 'qita'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.shangchuan, "field 'shangchuan' and method 'onClick'");
    target.shangchuan = finder.castView(view, R.id.shangchuan, "field 'shangchuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls the overload with no arguments, because the upload area has its own
        // handler in the activity.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image_shenfen, "field 'image_shenfen'");
    target.image_shenfen = finder.castView(view, R.id.image_shenfen, "field 'image_shenfen'");
    view = finder.findRequiredView(source, R.id.xuanze, "field 'xuanze'");
    // xuanze is declared as a plain View, so it is stored without a cast.
    target.xuanze = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind filled drops the activity's references to its views.
    target.lv_contract_detail = null;
    target.chengzuren = null;
    target.qitaren = null;
    target.self = null;
    target.qita = null;
    target.scrollview = null;
    target.shangchuan = null;
    target.image_shenfen = null;
    target.xuanze = null;
  }
}
