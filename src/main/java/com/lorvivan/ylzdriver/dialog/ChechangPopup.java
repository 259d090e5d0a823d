/*
 * Bottom popup with four choice grids, each a SelectAdapter over a fixed list built in onCreate:
 * carLengthList, carStyleList, packTimeList and carTypeList. Values from setData preselect items,
 * and setShowLoadTime and setOnlyShowCarLength hide sections. The clear button empties every grid,
 * and the confirm button dismisses the popup and returns the four selected lists to
 * OnChechangDataCallback. The setters return this for chaining and must run before the popup is
 * created, because onCreate reads their fields.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.SelectAdapter;
import com.lorvivan.ylzdriver.callback.OnChechangDataCallback;

import java.util.ArrayList;
import java.util.List;

public class ChechangPopup extends BottomPopupView {
    OnChechangDataCallback onChechangDataCallback;

    public ChechangPopup(Context context) {
        super(context);
    }

    public ChechangPopup setOnChechangDataCallback(OnChechangDataCallback onChechangDataCallback) {
        this.onChechangDataCallback = onChechangDataCallback;
        return this;
    }

    /**
     * False by default, so the loading-time row is hidden unless this is set to true.
     */
    private boolean showLoadTime;

    public ChechangPopup setShowLoadTime(boolean showLoadTime) {
        this.showLoadTime = showLoadTime;
        return this;
    }

    private List<String> mode;
    private List<String> length;
    private List<String> type;
    private List<String> time2;

    /**
     * Parameter order here is type, time2, length, mode, while onSelect reports length, style,
     * time, type. Callers must match the lists by meaning, not by position.
     */
    public ChechangPopup setData(List<String> type, List<String> time2, List<String> length, List<String> mode) {
        this.type = type;
        this.time2 = time2;
        this.mode = mode;
        this.length = length;
        return this;
    }

    /**
     * When true, only the first title and recyclerview7, the car length grid, stay visible.
     */
    private boolean onlyShowCarLength;

    public ChechangPopup setOnlyShowCarLength(boolean onlyShowCarLength) {
        this.onlyShowCarLength = onlyShowCarLength;
        return this;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The option lists are rebuilt each time onCreate runs, so the choices come from this
        // method and not from setData.
        carStyleList = new ArrayList<>();
        carTypeList = new ArrayList<>();
        carLengthList = new ArrayList<>();

        carTypeList.add("整车");
        carTypeList.add("拼车");

        //车型   车长
        carStyleList.add("平板");
        carStyleList.add("高栏");
        carStyleList.add("厢式");
        carStyleList.add("保温");
        carStyleList.add("爬梯");
        carStyleList.add("飞翼");
        carStyleList.add("高地板");
        carStyleList.add("冷藏");
        carLengthList.add("小面包");
        carLengthList.add("中面包");
        carLengthList.add("3米8");
        carLengthList.add("4米2");
        carLengthList.add("5米");
        carLengthList.add("6米8");
        carLengthList.add("7米7");
        carLengthList.add("9米6");
        carLengthList.add("13米");
        carLengthList.add("17米5");

        packTimeList = new ArrayList<>();
        packTimeList.add("今天");
        packTimeList.add("明天");
        packTimeList.add("明天以后");
        recyclerview7 = findViewById(R.id.recyclerview7);
        recyclerview8 = findViewById(R.id.recyclerview8);
        recyclerview9 = findViewById(R.id.recyclerview9);
        recyclerview10 = findViewById(R.id.recyclerview10);
        sub_title1 = findViewById(R.id.sub_title1);
        sub_title2 = findViewById(R.id.sub_title2);
        sub_title3 = findViewById(R.id.sub_title3);
        sub_title4 = findViewById(R.id.sub_title4);

        // The two flags are checked separately. onlyShowCarLength also hides the loading-time row,
        // so it wins whatever showLoadTime holds.
        if (!showLoadTime) {
            sub_title3.setVisibility(View.GONE);
            recyclerview9.setVisibility(View.GONE);
        }
        if (onlyShowCarLength){
            sub_title2.setVisibility(View.GONE);
            sub_title3.setVisibility(View.GONE);
            sub_title4.setVisibility(View.GONE);
            recyclerview8.setVisibility(View.GONE);
            recyclerview9.setVisibility(View.GONE);
            recyclerview10.setVisibility(View.GONE);
        }

        // Each adapter is preselected from the matching setData list.
        carLengthAdapter = new SelectAdapter(getContext(), carLengthList);
        // All four grids use three columns, each with its own GridLayoutManager, since a layout
        // manager can be attached to only one RecyclerView.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 3);
        recyclerview7.setLayoutManager(gm);
        carLengthAdapter.setSelected(length);
        recyclerview7.setAdapter(carLengthAdapter);

        carStyleAdapter = new SelectAdapter(getContext(), carStyleList);
        GridLayoutManager gm2 = new GridLayoutManager(getContext(), 3);
        recyclerview8.setLayoutManager(gm2);
        carStyleAdapter.setSelected(mode);
        recyclerview8.setAdapter(carStyleAdapter);

        packTimeAdapter = new SelectAdapter(getContext(), packTimeList);
        // setSelectedSingle(true) is set only on the time and type adapters, not on the length and
        // style adapters.
        packTimeAdapter.setSelectedSingle(true);

        GridLayoutManager gm3 = new GridLayoutManager(getContext(), 3);
        recyclerview9.setLayoutManager(gm3);
        packTimeAdapter.setSelected(time2);
        recyclerview9.setAdapter(packTimeAdapter);

        carTypeAdapter = new SelectAdapter(getContext(), carTypeList);
        carTypeAdapter.setSelectedSingle(true);

        GridLayoutManager gm4 = new GridLayoutManager(getContext(), 3);
        recyclerview10.setLayoutManager(gm4);
        carTypeAdapter.setSelected(type);
        recyclerview10.setAdapter(carTypeAdapter);

        findViewById(R.id.clear_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hidden grids are cleared too. Nothing is reported until the confirm button is
                // pressed.
                carLengthAdapter.clearSelected();
                carStyleAdapter.clearSelected();
                packTimeAdapter.clearSelected();
                carTypeAdapter.clearSelected();
            }
        });

        findViewById(R.id.sure2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four adapters are read, whether their section is visible or not, and passed
                // in the order length, style, time, type.
                dismiss();
                List<String> carLength = carLengthAdapter.getSelected();
                List<String> carStyle = carStyleAdapter.getSelected();
                List<String> time = packTimeAdapter.getSelected();
                List<String> carType = carTypeAdapter.getSelected();

                if (onChechangDataCallback != null) {
                    onChechangDataCallback.onSelect(carLength, carStyle, time, carType);
                }

            }
        });

    }

    /**
     * These views and adapters are assigned in onCreate and are only usable after it has run.
     */
    TextView sub_title1, sub_title2, sub_title3,sub_title4;
    RecyclerView recyclerview7, recyclerview8, recyclerview9, recyclerview10;
    SelectAdapter carLengthAdapter, carStyleAdapter, packTimeAdapter, carTypeAdapter;
    private List<String> packTimeList, carTypeList, carStyleList, carLengthList;

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_chechang;
    }
}
