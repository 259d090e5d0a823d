/*
 * Bottom popup that lets the user drill down a three-level region tree fetched from the server. It
 * either returns one full three-part address or adds one region to a running list of at most five.
 * Each level has its own grid and adapter, and a pick in one level loads its children into the
 * next grid through getData. selectCityList holds the current pick for each level under keys 1 to
 * 3, and the confirm button reads it and reports through OnSelectCityCallback. showSelectCity and
 * the initial citys are read in onCreate, so they must be set before the popup is shown.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.ChooseAreaAdapter;
import com.lorvivan.ylzdriver.bean.Dictionary;
import com.lorvivan.ylzdriver.bean.DictionaryResult;
import com.lorvivan.ylzdriver.callback.OnSelectCityCallback;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPopup extends BottomPopupView {
    RecyclerView city_recyclerview1, city_recyclerview2, city_recyclerview3;
    TextView number_tv;
    ChooseAreaAdapter chooseAreaAdapter1, chooseAreaAdapter2, chooseAreaAdapter3;
    OnSelectCityCallback onSelectCityCallback;
    /**
     * Regions chosen so far, drawn as up to five removable chips. The confirm button appends to
     * the same list object passed to setCitys, and the clear button empties it, so the clear
     * button and the confirm button in non-1 modes need it to be set.
     */
    private List<String> citys;
    private boolean showSelectCity = true;
    /**
     * Current pick per level: the key is the level (1, 2 or 3) and the value is the chosen item. A
     * key is removed when the user steps back from that level or picks the prepended parent entry
     * in the level below.
     */
    private Map<Integer, Dictionary> selectCityList = new HashMap<Integer, Dictionary>();
    /**
     * Mode flag: 1 requires a pick at all three levels and returns one joined address string,
     * while any other value adds the deepest pick to citys.
     */
    private int type;
    View part1, part2, part3, part4, part5;
    RelativeLayout time_title_layout;
    TextView address1, address2, address3, address4, address5, clear_btn, previous_tv, queding_btn, city_1, city_2, city_3;
    View close1, close2, close3, close4, close5;
    ImageView right1, right2;

    public CityPopup(@NonNull Context context) {
        super(context);
    }

    public CityPopup setOnSelectCityCallback(OnSelectCityCallback onSelectCityCallback) {
        this.onSelectCityCallback = onSelectCityCallback;
        return this;
    }

    public CityPopup setCitys(List<String> citys) {
        this.citys = citys;
        return this;
    }

    public CityPopup setShowSelectCity(boolean showSelectCity) {
        this.showSelectCity = showSelectCity;
        return this;
    }


    public CityPopup setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        time_title_layout = findViewById(R.id.time_title_layout);
        clear_btn = findViewById(R.id.clear_btn);
        number_tv = findViewById(R.id.number_tv);
        previous_tv = findViewById(R.id.previous_tv);
        queding_btn = findViewById(R.id.sure2);
        city_1 = findViewById(R.id.city_1);
        city_2 = findViewById(R.id.city_2);
        city_3 = findViewById(R.id.city_3);
        right1 = findViewById(R.id.right1);
        right2 = findViewById(R.id.right2);
        city_recyclerview1 = findViewById(R.id.recyclerview3);
        city_recyclerview2 = findViewById(R.id.recyclerview4);
        city_recyclerview3 = findViewById(R.id.recyclerview5);
        part1 = findViewById(R.id.part1);
        part2 = findViewById(R.id.part2);
        part3 = findViewById(R.id.part3);
        part4 = findViewById(R.id.part4);
        part5 = findViewById(R.id.part5);
        address1 = findViewById(R.id.address1);
        address2 = findViewById(R.id.address2);
        address3 = findViewById(R.id.address3);
        address4 = findViewById(R.id.address4);
        address5 = findViewById(R.id.address5);
        close1 = findViewById(R.id.close1);
        close2 = findViewById(R.id.close2);
        close3 = findViewById(R.id.close3);
        close4 = findViewById(R.id.close4);
        close5 = findViewById(R.id.close5);
        if (!showSelectCity)
            time_title_layout.setVisibility(GONE);
        chooseAreaAdapter1 = new ChooseAreaAdapter(getContext());
        city_recyclerview1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        city_recyclerview1.setAdapter(chooseAreaAdapter1);
        // Clearing empties citys and rebuilds the chips so all five are hidden. It then highlights
        // index 0 of the level-1 grid, which getData fills with the locally added nationwide
        // entry.
        clear_btn.setOnClickListener(v -> {
            citys.clear();
            initSelectCityList();
            chooseAreaAdapter1.getList().get(0).setSelect(true);
            chooseAreaAdapter1.notifyDataSetChanged();
        });
        // The nationwide entry is only stored and stays on this grid. Any other item is shown in
        // city_1, switches to the level-2 grid and loads its children. Setting type 1 marks the
        // item, so when getData prepends it to the level-2 list, a click on it there means the
        // whole level-1 region rather than a child.
        chooseAreaAdapter1.setOnClickListener((view, dictionary, position) -> {
            updateSelect(chooseAreaAdapter1, position);
            if (dictionary.getAddressName().equals("全国")) {
                selectCityList.put(1, dictionary);
            } else {
                previous_tv.setVisibility(View.VISIBLE);
                city_1.setVisibility(View.VISIBLE);
                city_1.setText(dictionary.getAddressName());
                city_recyclerview1.setVisibility(View.GONE);
                city_recyclerview2.setVisibility(View.VISIBLE);
                selectCityList.put(1, dictionary);
                dictionary.setType(1);
                getData(dictionary.getId(), 2, dictionary);
            }
        });
        chooseAreaAdapter2 = new ChooseAreaAdapter(getContext());
        city_recyclerview2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        city_recyclerview2.setAdapter(chooseAreaAdapter2);
        // A null type means a real child: it is stored as level 2, marked with type 2, and its
        // children are loaded into level 3. A non-null type means the prepended level-1 item, so
        // the level-2 key is dropped and the confirm button falls back to the level-1 pick.
        chooseAreaAdapter2.setOnClickListener((view, dictionary, position) -> {
            right1.setVisibility(View.VISIBLE);
            city_2.setVisibility(View.VISIBLE);
            updateSelect(chooseAreaAdapter2, position);
            if (dictionary.getType() == null) {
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

        });
        chooseAreaAdapter3 = new ChooseAreaAdapter(getContext());
        city_recyclerview3.setLayoutManager(new GridLayoutManager(getContext(), 4));
        city_recyclerview3.setAdapter(chooseAreaAdapter3);
        chooseAreaAdapter3.setOnClickListener((view, dictionary, position) -> {
            updateSelect(chooseAreaAdapter3, position);
            right2.setVisibility(View.VISIBLE);
            city_3.setVisibility(View.VISIBLE);
            city_3.setText(dictionary.getAddressName());
            // The item is stored first and removed again when it is the prepended level-2 item
            // (non-null type), which leaves the level-2 pick as the deepest one. The chip row is
            // then rebuilt from citys.
            selectCityList.put(3, dictionary);
            if (dictionary.getType() == null) {
                city_3.setText(dictionary.getAddressName());
            } else {
                selectCityList.remove(3);
                city_3.setText(dictionary.getName());
            }
            initSelectCityList();
        });

        previous_tv.setOnClickListener(v -> {
            showPrevious();
        });
        queding_btn.setOnClickListener(v -> {

            // Mode 1 needs all three keys present. The type markers are reset to 0 before
            // dismissing, and a nationwide level-1 pick makes the callback receive null. Otherwise
            // the three names are joined, so names A, B and C give the single-item list "ABC".
            if (type == 1) {
                if (selectCityList.size() != 3) {
                    ToastUtils.show(v.getContext(), "请选择详细地址");
                    return;
                }
                selectCityList.get(1).setType(0);
                selectCityList.get(2).setType(0);
                selectCityList.get(3).setType(0);
                dismiss();
                if (selectCityList.get(1).getAddressName().equals("全国")) {
                    if (onSelectCityCallback != null)
                        onSelectCityCallback.onSelect(null);
                    return;
                }
                String address = selectCityList.get(1).getName() +
                        selectCityList.get(2).getName()
                        + selectCityList.get(3).getName();
                if (onSelectCityCallback != null)
                    onSelectCityCallback.onSelect(Arrays.asList(address));
                return;
            }
            // Other modes take the deepest pick present. For example, keys 1 and 2 give the
            // level-2 item.
            Dictionary dictionary = null;
            if (selectCityList.containsKey(3))
                dictionary = selectCityList.get(3);
            else if (selectCityList.containsKey(2))
                dictionary = selectCityList.get(2);
            else if (selectCityList.containsKey(1))
                dictionary = selectCityList.get(1);
            // With no pick and no chips a prompt is shown. With no pick but existing chips the
            // popup simply closes without calling back.
            if (citys.isEmpty() && dictionary == null) {
                ToastUtils.show(v.getContext(), "请选择城市");
                return;
            } else if (dictionary == null) {
                dismiss();
                return;
            }

            // When five chips are already present, nothing more is added.
            if (citys.size() == 5) {
                ToastUtils.show(v.getContext(), "最多只能选择5个城市");
                return;
            }
            // The marker is cleared before the duplicate check, so it is cleared even when the add
            // is then refused as a name already in citys.
            dictionary.setType(null);
            if (citys.contains(dictionary.getName())) {
                ToastUtils.show(v.getContext(), "该地区已选择");
                return;
            }
            // The name is appended to citys only when a callback is set, and the callback receives
            // the whole updated list.
            dismiss();
            if (onSelectCityCallback != null) {
                citys.add(dictionary.getName());
                onSelectCityCallback.onSelect(citys);
            }
        });
        // Loads the top level with parent id 0 and draws chips for any citys passed in.
        getData(0L, 1, null);
        initSelectCityList();

    }

    /**
     * Rebuilds the five chip views from citys: all are hidden first, then the first citys.size()
     * are filled and shown. Each chip removes its own index and rebuilds, so with ["A","B"] a tap
     * on the first chip leaves ["B"] shown in the first chip. It returns early while citys is
     * null.
     */
    private void initSelectCityList() {
        if (citys == null) return;
        View[] parts = new View[]{part1, part2, part3, part4, part5};
        TextView[] addresss = new TextView[]{address1, address2, address3, address4, address5};
        for (int i = 0; i < 5; i++) {
            parts[i].setVisibility(GONE);
        }
        for (int i = 0; i < citys.size(); i++) {
            addresss[i].setText(citys.get(i));
            parts[i].setVisibility(VISIBLE);
            int finalI = i;
            parts[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    citys.remove(finalI);
                    initSelectCityList();
                }
            });
        }

    }

    /**
     * Fetches the children of parentId and fills the grid for the given step, 1 to 3; other step
     * values do nothing. Step 1 gets a nationwide entry inserted at index 0. Steps 2 and 3 get the
     * parent item city inserted at index 0 only outside mode 1, so in mode 1 a whole parent cannot
     * be chosen and three levels are required.
     */
    private void getData(long parentId, int step, Dictionary city) {
        RetrofitNetwork.getInstance().getDictionaryList(getContext(), parentId, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object bean) {
                DictionaryResult dictionaryResult = (DictionaryResult) bean;
                if (step == 1) {
                    List<Dictionary> list = dictionaryResult.getRows();
                    Dictionary dictionary = new Dictionary();
                    dictionary.setAddressName("全国");
                    dictionary.setName("全国");
                    list.add(0, dictionary);
                    chooseAreaAdapter1.setList(list);
                } else if (step == 2) {
                    if (type != 1)
                        dictionaryResult.getRows().add(0, city);
                    chooseAreaAdapter2.setList(dictionaryResult.getRows());
                } else if (step == 3) {
                    if (type != 1)
                        dictionaryResult.getRows().add(0, city);
                    chooseAreaAdapter3.setList(dictionaryResult.getRows());
                }
            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    /**
     * Steps back by one stored pick, starting from the deepest key present. It removes that key,
     * hides its title and arrow, shows the grid above and empties the adapter below it.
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
     * Single-choice highlight: only position is marked selected in the adapter's list, then the
     * whole grid is redrawn.
     */
    public void updateSelect(ChooseAreaAdapter adapter, int position) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            adapter.getList().get(i).setSelect(position == i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_city;
    }
}
