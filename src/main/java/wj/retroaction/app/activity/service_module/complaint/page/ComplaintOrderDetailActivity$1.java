/*
 * Handles a tap on one complaint photo by opening the image pager at that photo. SimpleOnItemClick
 * does not act on the tap itself. It builds a join point and a closure holding its arguments, then
 * hands them to AllClickSingleAspect, whose aroundSingleClick decides whether the closure runs.
 * When the closure runs, it calls SimpleOnItemClick_aroundBody0. The static join-point descriptor
 * is built in the static initializer, so it exists before any tap arrives.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.picture.ImagePagerActivity;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderDetailBean;

class ComplaintOrderDetailActivity$1 extends OnItemClickListener {
   private static JoinPoint.StaticPart onItemClickPoint = null;
   final ComplaintOrderDetailActivity activity;
   final ComplaintOrderDetailBean.ObjBean objBean;

   ComplaintOrderDetailActivity$1(ComplaintOrderDetailActivity activity, ComplaintOrderDetailBean.ObjBean objBean) {
      super();
      this.activity = activity;
      this.objBean = objBean;
   }

   static final void SimpleOnItemClick_aroundBody0(final ComplaintOrderDetailActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
      // The tapped thumbnail's measured size goes into a static field of the pager before the
      // pager starts, so it applies to every later launch until it is overwritten.
      ImagePagerActivity.imageSize = new ImageSize(view.getWidth(), view.getHeight());
      // position indexes into getImg_srcs(), the same list the strip's adapter was built from, so
      // the pager opens on the tapped photo.
      ImagePagerActivity.startImagePagerActivity(listener.activity.mContext, listener.objBean.getImg_srcs(), position);
   }

   @Override
   public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
      // 经单击切面处理，防止重复点击
      try {
         JoinPoint point = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
         // The element order must match the casts in
         // ComplaintOrderDetailActivity$1$AjcClosure1.run: listener, adapter, view, boxed
         // position, join point.
         Object[] os = new Object[]{this, adapter, view, Conversions.intObject(position), point};
         aspect.aroundSingleClick((new ComplaintOrderDetailActivity$1$AjcClosure1(os)).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         throw rethrow(undeclared$);
      }
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ComplaintOrderDetailActivity.java", ComplaintOrderDetailActivity$1.class);
      onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 204);
   }

   /**
    * Casting to the inferred type lets any Throwable, checked or not, leave SimpleOnItemClick
    * without being declared. The method never returns normally; the caller's throw keyword only
    * ends the block for Java's flow rules.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      ajc$preClinit();
   }
}
