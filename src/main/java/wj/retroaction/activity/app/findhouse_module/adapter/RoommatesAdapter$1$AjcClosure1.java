/*
 * Holds the click arguments as an Object array; run unpacks them as the listener, the clicked View
 * and the JoinPoint, calls RoommatesAdapter$1.onClick_aroundBody0 and always returns null.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RoommatesAdapter$1$AjcClosure1 extends AroundClosure { 
    public RoommatesAdapter$1$AjcClosure1(Object[] args) { 
        super(args); 
    } 

    public java.lang.Object run(java.lang.Object[] args) { 
        Object[] state = (Object[])this.state; 
        RoommatesAdapter$1.onClick_aroundBody0((RoommatesAdapter$1)state[0],(android.view.View)state[1],(JoinPoint)state[2]); 
        return null; 
    } 
}
