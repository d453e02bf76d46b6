/*
 * Handles taps on rows of Activity_HuoDongManagerList, routing every tap through
 * AllClickSingleAspect before the real handler runs. SimpleOnItemClick builds an AspectJ join
 * point from a static part prepared once when the class loads. It then packs the call into an
 * ItemClickClosure and hands that to aroundSingleClick. The aspect decides whether the closure
 * runs. When it does, onItemClickBody looks up the tapped row in the activity's mDatas and opens
 * either the payment-result screen or the payment screen, based on the row's status code.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;

/**
 *  recycleview  适配器中item  点击事件
 */
class ItemClickListener extends OnItemClickListener {
                            /**
                             * Shared static description of the advised method, built once in the
                             * static initializer below and reused for every click's join point.
                             */
                            private static JoinPoint.StaticPart clickStaticPart = null;
                            final Activity_HuoDongManagerList activity;

                            static {
                                initStaticPart();
                            }

                            private static void initStaticPart() {
                                Factory factory = new Factory("Activity_HuoDongManagerList.java", ItemClickListener.class);
                                clickStaticPart = factory.makeSJP("method-execution",
                                        factory.makeMethodSig("1", "SimpleOnItemClick",
                                        "wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongManagerList$1",
                                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                                        "adapter:view:position", "", "void"), 112);
                            }

                            ItemClickListener(Activity_HuoDongManagerList activity) {
                                this.activity = activity;
                            }

                            /**
                             * Static so the closure can call it with the listener passed
                             * explicitly. The position indexes activity.mDatas, so it must be
                             * valid for the list as it is when the click runs. A null status
                             * throws at the first equals call.
                             */
                            static final void onItemClickBody(ItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
                                String status=listener.activity.mDatas.get(position).getJoinStatus();
                                String   statustext=  listener.activity.mDatas.get(position).getJoinStatusText();
                                Response_HuoDongManager.ObjBean.JoinActivityListBean  intentBean=  listener.activity.mDatas.get(position);





                                // Statuses "1" and "2" open Activity_HuoDong_PayResultDetails with
                                // the activity id, join id, cost and order number as separate
                                // extras.
                                if(status.equals("1")){
                                    Bundle mBundle=new Bundle();
                                    mBundle.putInt("activityId",intentBean.getActivityId());
                                    mBundle.putString("activityJoinId",intentBean.getActivityJoinId());
                                    mBundle.putDouble("cost",intentBean.getCost());
                                    mBundle.putString("orderNo",intentBean.getOrderNo());
                                    listener.activity.openActivity(Activity_HuoDong_PayResultDetails.class,mBundle);
                                }else if(status.equals("2")){
                                    Bundle mBundle=new Bundle();
                                    mBundle.putInt("activityId",intentBean.getActivityId());
                                    mBundle.putString("activityJoinId",intentBean.getActivityJoinId());
                                    mBundle.putDouble("cost",intentBean.getCost());
                                    mBundle.putString("orderNo",intentBean.getOrderNo());
                                    listener.activity.openActivity(Activity_HuoDong_PayResultDetails.class,mBundle);
                                }else if(status.equals("0")){
                                    //跳转支付
                                    Bundle mBundle=new Bundle();
                                    // Statuses "0", "4" and "5" open Activity_HuoDong_Pay_2 with
                                    // the whole row bean stored under "INTENT_HUODONG_OBJ". Any
                                    // other status leaves the tap with no effect.
                                    mBundle.putSerializable("INTENT_HUODONG_OBJ",intentBean);
                                    listener.activity.openActivity(Activity_HuoDong_Pay_2.class,mBundle);
                                }else if(status.equals("4")){
                                    //跳转支付
                                    Bundle mBundle=new Bundle();
                                    mBundle.putSerializable("INTENT_HUODONG_OBJ",intentBean);
                                    listener.activity.openActivity(Activity_HuoDong_Pay_2.class,mBundle);
                                }else if(status.equals("5")){
                                    //跳转支付
                                    Bundle mBundle=new Bundle();
                                    mBundle.putSerializable("INTENT_HUODONG_OBJ",intentBean);
                                    listener.activity.openActivity(Activity_HuoDong_Pay_2.class,mBundle);
                                }
                            }

                            @Override
                            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                                try {
                                    // The position is boxed so it fits in the Object arrays for
                                    // the join point and the closure state.
                                    JoinPoint point = Factory.makeJP(clickStaticPart, this, this,
                                            new Object[]{adapter, view, Conversions.intObject(position)});
                                    // 防止快速重复点击
                                    AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                                    // The state order here must match the casts in
                                    // ItemClickClosure.run.
                                    Object[] state = {this, adapter, view, Conversions.intObject(position), point};
                                    aspect.aroundSingleClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
                                } catch (Throwable thrown) {
                                    // Lets any Throwable escape unchanged, including checked ones,
                                    // instead of wrapping it. The throw keyword is only there so
                                    // the compiler sees the branch end.
                                    throw ItemClickListener.<RuntimeException>rethrow(thrown);
                                }
                            }

                            @SuppressWarnings("unchecked")
                            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        }
