/*
 * Carries the {listener, view, join point} array built in ArticleMoreClickListener.onClick; run
 * casts those slots in that order, calls onClickBody with them, ignores its own argument and
 * returns null.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleMoreClickClosure extends AroundClosure {
  public ArticleMoreClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ArticleMoreClickListener.onClickBody((ArticleMoreClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
