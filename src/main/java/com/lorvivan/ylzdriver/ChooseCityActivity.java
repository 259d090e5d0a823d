/*
 * Lets the user pick an area by drilling through up to three levels of a dictionary tree fetched
 * from the network, then returns the deepest pick to the caller. getData loads level 1 with parent
 * id 0. Each tap stores the item in selectCityList under its level, marks it with that level in
 * type, and loads its children into the next grid with the tapped item placed first. A row with a
 * non-null type is that placed parent, so tapping it stops drilling and means the parent itself.
 * Confirm returns the deepest stored pick and saves it as the record shown in the top grid.
 */
package com.lorvivan.ylzdriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.adapter.ChooseAreaAdapter;
import com.lorvivan.ylzdriver.bean.Dictionary;
import com.lorvivan.ylzdriver.bean.DictionaryResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.FileUtil;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityActivity extends AppCompatActivity {

    @BindView(R.id.selected_area_recyclerview)
    RecyclerView selected_area_recyclerview;
    /**
     * Fields and ids are offset by one: city_recyclerview1 is the level-1 grid on id
     * city_recyclerview, and so on; the click handlers and showPrevious hide one of these grids
     * and show the next.
     */
    @BindView(R.id.city_recyclerview)
    RecyclerView city_recyclerview1;
    @BindView(R.id.city_recyclerview1)
    RecyclerView city_recyclerview2;
    @BindView(R.id.city_recyclerview2)
    RecyclerView city_recyclerview3;
    @BindView(R.id.queding_btn)
    TextView queding_btn;
    @BindView(R.id.previous_tv)
    TextView previous_tv;

    /**
     * city_1 to city_3 show the name picked at each level; right1 and right2 are made visible
     * together with city_2 and city_3.
     */
    @BindView(R.id.city_1)
    TextView city_1;
    @BindView(R.id.city_2)
    TextView city_2;
    @BindView(R.id.city_3)
    TextView city_3;

    @BindView(R.id.right1)
    ImageView right1;
    @BindView(R.id.right2)
    ImageView right2;

    /**
     * oftenChooseCityAdapter shows selectCityRecord; adapters 1 to 3 back the three level grids.
     */
    ChooseAreaAdapter oftenChooseCityAdapter;
    ChooseAreaAdapter chooseAreaAdapter1;
    ChooseAreaAdapter chooseAreaAdapter2;
    ChooseAreaAdapter chooseAreaAdapter3;
    /**
     * JSON file in the app's external files directory holding the recent-choice record.
     */
    File file;

    /**
     * Parsed from file; after a confirm it is replaced by a list holding only the confirmed item.
     */
    List<Dictionary> selectCityRecord;

    /**
     * Current pick per level, keyed 1 to 3; the highest key present is the answer, and a missing
     * key means that level has no pick or its parent row was chosen.
     */
    private Map<Integer, Dictionary> selectCityList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        file = new File(getExternalFilesDir(null), "selectCityRecord.json");
        String selectCityRecordJson = FileUtil.readText(file);
        // Gson yields null for empty input, so a missing or empty file becomes an empty JSON array
        // and the adapter gets an empty list.
        if (TextUtils.isEmpty(selectCityRecordJson)) {
            selectCityRecordJson = "[]";
        }
        selectCityRecord = new Gson().fromJson(selectCityRecordJson, new TypeToken<List<Dictionary>>() {
        }.getType());

        oftenChooseCityAdapter = new ChooseAreaAdapter(this);
        selected_area_recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        selected_area_recyclerview.setAdapter(oftenChooseCityAdapter);
        oftenChooseCityAdapter.setList(selectCityRecord);

        chooseAreaAdapter1 = new ChooseAreaAdapter(this);
        city_recyclerview1.setLayoutManager(new GridLayoutManager(this, 4));
        city_recyclerview1.setAdapter(chooseAreaAdapter1);
        chooseAreaAdapter1.setOnClickListener(new ChooseAreaAdapter.OnCityClickListener() {
            @Override
            public void onClick(View v, Dictionary dictionary, int position) {
                // Highlight the tapped row before the grid is hidden.
                updateSelect(chooseAreaAdapter1, position);
                previous_tv.setVisibility(View.VISIBLE);
                city_1.setVisibility(View.VISIBLE);
                city_1.setText(dictionary.getAddressName());
                city_recyclerview1.setVisibility(View.GONE);
                city_recyclerview2.setVisibility(View.VISIBLE);
                selectCityList.put(1, dictionary);
                // Level 1 has no placed parent row, so every tap here drills. Type 1 lets this
                // item be recognised when it reappears as the first row of the level-2 grid.
                dictionary.setType(1);
                getData(dictionary.getId(), 2, dictionary);
            }
        });

        chooseAreaAdapter2 = new ChooseAreaAdapter(this);
        city_recyclerview2.setLayoutManager(new GridLayoutManager(this, 4));
        city_recyclerview2.setAdapter(chooseAreaAdapter2);
        chooseAreaAdapter2.setOnClickListener(new ChooseAreaAdapter.OnCityClickListener() {
            @Override
            public void onClick(View v, Dictionary dictionary, int position) {
                updateSelect(chooseAreaAdapter2, position);
                right1.setVisibility(View.VISIBLE);
                city_2.setVisibility(View.VISIBLE);
                // Null type is a real child: drill into it, e.g. tapping child X stores key 2 = X,
                // sets its type to 2 and loads X's children with X first. Non-null type is the
                // level-1 item placed by getData: key 2 is dropped so confirm returns the level-1
                // pick, and this grid stays shown.
                Integer type = dictionary.getType();
                if (type == null) {
                    city_recyclerview2.setVisibility(View.GONE);
                    city_recyclerview3.setVisibility(View.VISIBLE);
                    city_2.setText(dictionary.getAddressName());
                    selectCityList.put(2, dictionary);
                    dictionary.setType(2);
                    getData(dictionary.getId(), 3, dictionary);
                } else {
                    selectCityList.remove(2);
                    city_2.setText(dictionary.getName());
                }
            }
        });

        chooseAreaAdapter3 = new ChooseAreaAdapter(this);
        city_recyclerview3.setLayoutManager(new GridLayoutManager(this, 4));
        city_recyclerview3.setAdapter(chooseAreaAdapter3);
        chooseAreaAdapter3.setOnClickListener(new ChooseAreaAdapter.OnCityClickListener() {
            @Override
            public void onClick(View v, Dictionary dictionary, int position) {
                updateSelect(chooseAreaAdapter3, position);
                right2.setVisibility(View.VISIBLE);
                city_3.setVisibility(View.VISIBLE);
                city_3.setText(dictionary.getAddressName());
                // Stored first, then removed again if this is the placed level-2 item, so confirm
                // falls back to key 2.
                selectCityList.put(3, dictionary);
                if (dictionary.getType() == null) {
                    city_3.setText(dictionary.getAddressName());
                } else {
                    selectCityList.remove(3);
                    city_3.setText(dictionary.getName());
                }
            }
        });

        previous_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrevious();
            }
        });
        queding_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deepest level wins: with keys 1 and 2 present, the level-2 pick is returned.
                Dictionary dictionary = null;
                if (selectCityList.containsKey(3)) {
                    dictionary = selectCityList.get(3);
                } else if (selectCityList.containsKey(2)) {
                    dictionary = selectCityList.get(2);
                } else if (selectCityList.containsKey(1)) {
                    dictionary = selectCityList.get(1);
                }
                if (dictionary != null) {
                    // Clear the level marker so the saved and returned item carries no drill
                    // state.
                    dictionary.setType(null);
                    // The record is replaced rather than appended, so it holds one entry.
                    selectCityRecord.clear();
                    selectCityRecord.add(dictionary);
                    FileUtil.write(file, new Gson().toJson(selectCityRecord));
                    CNLog.PRINTDATA(dictionary);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the pick from the "data" extra; putSerializable needs
                    // Dictionary to be Serializable.
                    bundle.putSerializable("data", dictionary);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else {
                    ToastUtils.show(v.getContext(), "请选择城市");
                }
            }
        });

        // Root level: parent id 0 and no parent row to place.
        getData(0, 1, null);
    }

    /**
     * Fetches the children of pid and fills the grid chosen by step; steps 2 and 3 insert d at
     * index 0 so the user can choose the parent itself. Step 1 ignores d. On error nothing
     * happens, so the grid keeps whatever list it had.
     */
    private void getData(long pid, int step, Dictionary d) {
        RetrofitNetwork.getInstance().
                getDictionaryList(this, pid, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object result) {
                        DictionaryResult data = (DictionaryResult) result;
                        if (step == 1) {
                            chooseAreaAdapter1.setList(data.getRows());
                        } else if (step == 2) {
                            data.getRows().add(0, d);
                            chooseAreaAdapter2.setList(data.getRows());
                        } else if (step == 3) {
                            data.getRows().add(0, d);
                            chooseAreaAdapter3.setList(data.getRows());
                        }
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    /**
     * Undoes the deepest pick. Key 3 goes back to grid 2; key 2 hides both deeper grids and shows
     * grid 1 while keeping the level-1 pick; key 1 clears level 1 and hides the previous button.
     * Example: tapping the placed level-1 row in grid 2 removed key 2, so pressing previous takes
     * the key-1 branch.
     */
    private void showPrevious() {
        if (selectCityList.containsKey(3)) {
            selectCityList.remove(3);
            // Back in the level-2 grid the level-2 pick is a plain child again, so it drills anew.
            selectCityList.get(2).setType(null);
            right2.setVisibility(View.INVISIBLE);
            city_3.setVisibility(View.INVISIBLE);
            city_recyclerview2.setVisibility(View.VISIBLE);
            city_recyclerview3.setVisibility(View.GONE);
            // The cleared grid is refilled by getData on the next drill into it.
            chooseAreaAdapter3.setList(null);
        } else if (selectCityList.containsKey(2)) {
            selectCityList.remove(2);
            right1.setVisibility(View.INVISIBLE);
            city_2.setVisibility(View.INVISIBLE);
            city_recyclerview2.setVisibility(View.GONE);
            city_recyclerview3.setVisibility(View.GONE);
            chooseAreaAdapter2.setList(null);
            city_recyclerview1.setVisibility(View.VISIBLE);
        } else if (selectCityList.containsKey(1)) {
            selectCityList.remove(1);
            city_1.setVisibility(View.INVISIBLE);
            previous_tv.setVisibility(View.INVISIBLE);
            city_recyclerview1.setVisibility(View.VISIBLE);
            city_recyclerview2.setVisibility(View.GONE);
            chooseAreaAdapter2.setList(null);
        }
    }

    /**
     * Reapplies the status and navigation bar styling on every resume, with dark icons and
     * automatic dark mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * Sets select to true only on the row at position and to false on all others, then redraws the
     * whole grid. For position 2 in five rows, only index 2 is selected. getList() must not be
     * null.
     */
    public void updateSelect(ChooseAreaAdapter adapter, int position) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            adapter.getList().get(i).setSelect(position == i);
        }
        adapter.notifyDataSetChanged();
    }
}
