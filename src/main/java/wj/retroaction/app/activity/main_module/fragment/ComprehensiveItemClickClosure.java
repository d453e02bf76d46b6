/*
 * Around-closure for the comprehensive grid. run unpacks listener, parent, view, boxed position,
 * boxed id and join point from the state array in that index order, then calls
 * ComprehensiveItemClickListener.handleItemClick.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComprehensiveItemClickClosure extends AroundClosure {
  public ComprehensiveItemClickClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    ComprehensiveItemClickListener.handleItemClick((ComprehensiveItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
    return null;
  }
}
