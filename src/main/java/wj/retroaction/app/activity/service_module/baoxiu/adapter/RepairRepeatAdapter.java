/*
 * Lists repeat-repair reasons as single-choice radio rows for an AdapterView. getView inflates a
 * row for each position, and a tap goes through AllClickSingleAspect and RepeatClickClosure to
 * selectReasonOnClick. That method redraws the radio icons, stores the chosen reason code and
 * notifies the RepairOnItemClick callback. getReasonId returns null until a tap has passed
 * through.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepeatReasonBean;

public class RepairRepeatAdapter extends BaseAdapter {

    /**
     * Created once when the class loads; each row click makes its JoinPoint from this static part.
     */
    private static JoinPoint.StaticPart reasonClickStaticPart;

    static {
        Factory factory = new Factory("RepairRepeatAdapter.java", RepairRepeatAdapter.class);
        reasonClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairRepeatAdapter$1", "android.view.View",
                "v", "", "void"), 64);
    }

    List<RepeatReasonBean.ObjBean> reasonList;
    Context context;
    /**
     * Holds getRepair_reason of the last tapped row; it is null before any selection.
     */
    String reasonId;

    public RepairRepeatAdapter(List<RepeatReasonBean.ObjBean> reasonList, Context context, RepairOnItemClick repairOnItemClick) {
        this.reasonList = reasonList;
        this.context = context;
        this.repairOnItemClick = repairOnItemClick;
    }

    RepairOnItemClick repairOnItemClick;

    @Override
    public int getCount() {
        return reasonList.size();
    }

    @Override
    public Object getItem(int i) {
        return reasonList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call, so an icon lit by a
        // tap lasts only until the row is rebuilt, while reasonId keeps the choice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_repeat, null);
        RelativeLayout rl_repair = (RelativeLayout) view.findViewById(R.id.rl_repair);
        TextView text = (TextView) view.findViewById(R.id.tv_radio_text);
        final ImageView img = (ImageView) view.findViewById(R.id.iv_radio_img);
        text.setText(reasonList.get(position).getRepair_reason_name());
        View fenggeline = view.findViewById(R.id.view_repair);
        // Only the last row loses its divider; for example, with three reasons, position 2.
        if (position == reasonList.size() - 1) {
            fenggeline.setVisibility(View.GONE);
        }
        rl_repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the click is routed through the single-click aspect
                try {
                    JoinPoint point = Factory.makeJP(reasonClickStaticPart, this, this, v);
                    // This order must match the casts in RepeatClickClosure.run; position is boxed
                    // to Integer here and unboxed there.
                    Object[] args = {RepairRepeatAdapter.this, parent, position, img, v, point};
                    AllClickSingleAspect.aspectOf().aroundSingleClick(
                            new RepeatClickClosure(args).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        });
        return view;
    }

    /**
     * Clears the radio icon of every row currently in parent and then lights the tapped one.
     */
    static final void selectReasonOnClick(RepairRepeatAdapter adapter, ViewGroup parent, int position, ImageView img, View v, JoinPoint point) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            ImageView image = (ImageView) parent.getChildAt(i).findViewById(R.id.iv_radio_img);
            image.setImageResource(R.mipmap.icon_repeat_repair_unselect);
        }
        // The reason code is read from the list by position, not from the tapped view.
        adapter.reasonId = adapter.reasonList.get(position).getRepair_reason();
        img.setImageResource(R.mipmap.icon_repeat_repair_select);
        // The callback fires after reasonId is updated, so the receiver can read getReasonId right
        // away.
        adapter.repairOnItemClick.onItemClick();
    }

    /**
     * Throws the caught throwable unchanged through an unchecked generic cast, so checked
     * exceptions leave onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public String getReasonId() {
        return reasonId;
    }

    /**
     * A callback with no arguments; the receiver reads the choice through getReasonId.
     */
    public interface RepairOnItemClick {
        public void onItemClick();
    }
}
