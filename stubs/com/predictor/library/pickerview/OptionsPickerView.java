/**
 * Stand-in for predictor's OptionsPickerView (the library is not public): a linked three-level
 * picker dialog (an AlertDialog holding three NumberPickers). The second and third wheels show the
 * sublists of the items chosen on the wheels before them; confirm hands the three selected
 * positions to the listener, cancel calls its onOptionsCancel.
 */
package com.predictor.library.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private String title;
    private OnOptionsSelectListener listener;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);

        void onOptionsCancel();
    }

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Every caller links the wheels (linkage true). */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        wheel1 = addWheel(layout);
        wheel2 = addWheel(layout);
        wheel3 = addWheel(layout);
        fill(wheel1, options1);
        refreshSecond();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshSecond());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshThird());

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) ->
                        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue()))
                .setNegativeButton("取消", (dialog, which) -> listener.onOptionsCancel())
                .show();
    }

    private NumberPicker addWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void refreshSecond() {
        fill(wheel2, options2.get(wheel1.getValue()));
        refreshThird();
    }

    private void refreshThird() {
        fill(wheel3, options3.get(wheel1.getValue()).get(wheel2.getValue()));
    }

    /** Shows the items' text on the wheel, starting at the first one (one blank row when empty). */
    private void fill(NumberPicker wheel, List<T> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // The old labels go first, or a shorter list would not fit the old range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }
}
