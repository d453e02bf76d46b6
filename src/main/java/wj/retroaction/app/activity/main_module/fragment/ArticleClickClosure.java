/*
 * Holds the ArticleClickListener, view and join point from its onClick, and runs
 * ArticleClickListener.onClickBody with them when the single-click aspect proceeds.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleClickClosure extends AroundClosure {
	public ArticleClickClosure(Object[] args) {
		super(args);
	}

	public  Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		ArticleClickListener.onClickBody((ArticleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
