/*
 * Stand-in for PickerView's OptionsPickerView (com.bigkoo:pickerview is not served by any registry
 * here): a bottom dialog with one wheel over the items (shown by their getPickerViewText(), else
 * toString()); "确定" gives the chosen index to the listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private ArrayList<T> items = new ArrayList<>();
    private int selected;
    private OnOptionsSelectListener listener;
    private NumberPicker wheel;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Any item with a public getPickerViewText() is labelled by it through reflection, while the
     * library uses that method only for items implementing its IPickerViewData interface and
     * otherwise uses toString().
     */
    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    @Override
    protected void addWheels(LinearLayout row) {
        if (items.isEmpty()) {
            wheel = null;
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        wheel = wheel(row, 0, labels.length - 1, selected);
        wheel.setDisplayedValues(labels);
    }

    @Override
    protected void onConfirm() {
        if (wheel == null) {
            return;
        }
        selected = wheel.getValue();
        if (listener != null) {
            listener.onOptionsSelect(selected, 0, 0);
        }
    }
}
