/*
 * Builds a bottom popup in code: an OK button above two equal wheels. items2 is index-parallel to
 * the first wheel's items, and fillSecond reloads the second wheel from the list at the first
 * wheel's index. Every change of the first wheel, setPicker and setSelectOptions all go through
 * fillSecond, which resets the second wheel to its top. The OK button reports both wheel
 * positions, then closes the popup.
 */
package wj.retroaction.app.activity.widget.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.baselibrary.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * A bottom pop-up with two linked wheels (e.g. province and city: the second wheel lists the
 * first's choice's items) and a 确定 button that tells the listener the chosen positions.
 */
public class OptionsPopupWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final WheelView wheel1;
    private final WheelView wheel2;
    /**
     * Entry i holds the second-wheel items for first-wheel item i.
     */
    private ArrayList<ArrayList<String>> items2;
    private OnOptionsSelectListener listener;

    public OptionsPopupWindow(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button ok = new Button(activity);
        // The label means "OK".
        ok.setText("确定");
        root.addView(ok);
        LinearLayout wheels = new LinearLayout(activity);
        wheel1 = new WheelView(activity);
        wheel2 = new WheelView(activity);
        // 200 dp tall; at density 2 that is 400 px.
        int height = (int) (200 * activity.getResources().getDisplayMetrics().density);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, height, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        // Turning the first wheel refills the second wheel and moves it back to item 0.
        wheel1.addChangingListener(new com.android.baselibrary.widget.wheelview.OnWheelChangedListener() {
            @Override
            public void onChanged(com.android.baselibrary.widget.wheelview.WheelView wheel, int oldValue, int newValue) {
                fillSecond(newValue);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The third value is always 0, because there are only two wheels.
                    listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), 0);
                }
                dismiss();
            }
        });
    }

    /**
     * items1 must not be null, since toArray is called on it.
     */
    public void setPicker(ArrayList<String> items1, ArrayList<ArrayList<String>> items2, boolean linkage) {
        this.items2 = items2;
        wheel1.setViewAdapter(new ArrayWheelAdapter<>(wheel1.getContext(), items1.toArray(new String[0])));
        // Loads the second wheel with the first item's list.
        fillSecond(0);
    }

    private void fillSecond(int first) {
        // A null items2, an index past its end or a null entry gives an empty wheel; for example,
        // with two lists, first = 5 shows nothing.
        ArrayList<String> second = items2 != null && first < items2.size() && items2.get(first) != null
                ? items2.get(first) : new ArrayList<String>();
        wheel2.setViewAdapter(new ArrayWheelAdapter<>(wheel2.getContext(), second.toArray(new String[0])));
        wheel2.setCurrentItem(0);
    }

    /**
     * Order matters: fillSecond resets the second wheel to 0, so option2 is set after it.
     */
    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        fillSecond(option1);
        wheel2.setCurrentItem(option2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
