/*
 * Binds and releases the single touchImage field of BaoXiuGuiZeActivity through ButterKnife's
 * Finder.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.view.View;

import butterknife.ButterKnife;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.widget.TouchImageView;

public class BaoXiuGuiZeActivity$$ViewBinder<T extends BaoXiuGuiZeActivity> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {

        View view;
        // findRequiredView fails when R.id.touchImage is absent, using the description string in
        // its message.
        view = finder.findRequiredView(source, R.id.touchImage, "field 'touchImage'");
        target.touchImage = finder.castView(view, R.id.touchImage, "field 'touchImage'");
    }

    @Override
    public void unbind(T target)
    {

        // Dropping the reference lets the view be released after unbinding.
        target.touchImage = null;

    }
}
