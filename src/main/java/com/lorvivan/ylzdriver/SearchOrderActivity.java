/*
 * Each search moves the typed text to the front of a history list, which is saved as JSON in
 * shared preferences. It then clears the results and fetches the driver's orders page after page,
 * filtering each page on the device and appending the matches. keyword is the shared state: every
 * page callback compares its own text with it and drops its answer once a different search has
 * started. Paging stops at the first page shorter than PAGE_SIZE, or when a request fails.
 */
package com.lorvivan.ylzdriver;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.HistorySearchAdapter;
import com.lorvivan.ylzdriver.adapter.OrderPartTaskAdapter;
import com.lorvivan.ylzdriver.bean.AddressList;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.bean.OrderResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the driver's own orders (all statuses of driver/list, page by page) for the typed text
 * in order number, shipper, addresses and goods. The last searches are kept and shown as history.
 */
public class SearchOrderActivity extends AppCompatActivity {

    /**
     * Rows asked for per request. A page that comes back exactly this full triggers a request for
     * the next page.
     */
    private static final int PAGE_SIZE = 20;

    EditText search_input;
    View history_layout;
    TextView empty_tv;
    RecyclerView recyclerView;
    OrderPartTaskAdapter orderTaskAdapter;
    HistorySearchAdapter historySearchAdapter;
    /**
     * Past search texts with the newest first, saved under "history" after every change.
     */
    private List<String> history;
    private SharedPreferences sp;
    /**
     * Text of the most recent search. Page callbacks whose text differs from it are ignored.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        search_input = findViewById(R.id.search_input);
        history_layout = findViewById(R.id.history_layout);
        empty_tv = findViewById(R.id.empty_tv);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sp = getSharedPreferences("search_order", MODE_PRIVATE);
        // The "[]" default gives an empty list on first use, so the code never parses a missing
        // value.
        history = new Gson().fromJson(sp.getString("history", "[]"), new TypeToken<List<String>>() {
        }.getType());
        RecyclerView historyRecycler = findViewById(R.id.history_recycler);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historySearchAdapter = new HistorySearchAdapter(this, history);
        historyRecycler.setAdapter(historySearchAdapter);

        orderTaskAdapter = new OrderPartTaskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderTaskAdapter);

        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        keyword = search_input.getText().toString().trim();
        // Empty input, or input made only of spaces, just shows a toast and leaves both the
        // history and the results unchanged.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(this, "请输入搜索内容");
            return;
        }
        // Newest first, no repeats, at most ten.
        history.remove(keyword);
        history.add(0, keyword);
        if (history.size() > 10) {
            history.remove(10);
        }
        // apply saves in the background, so the search does not wait for the write.
        sp.edit().putString("history", new Gson().toJson(history)).apply();
        historySearchAdapter.notifyDataSetChanged();

        // The list is cleared once here, because each page adds its matches onto what is already
        // shown.
        orderTaskAdapter.setList(new ArrayList<>());
        getData(keyword, 1);
    }

    /**
     * Asks one page of all the driver's orders and keeps the matching rows; a full page asks the
     * next one. A newer search drops the answers of an older one.
     */
    private void getData(String text, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", PAGE_SIZE);
        map.put("page", page);
        map.put("orderStatus", -1);
        RetrofitNetwork.getInstance().getDriverList(this, map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                // Example: the user searches A, then searches B before A's first page returns.
                // That answer is dropped, and A's paging stops because A never asks for another
                // page.
                if (!text.equals(keyword)) return;
                List<OrderInfo> rows = ((OrderResult) data).getList();
                List<OrderInfo> found = new ArrayList<>();
                if (rows != null) {
                    for (OrderInfo orderInfo : rows) {
                        if (matches(orderInfo, text)) found.add(orderInfo);
                    }
                }
                orderTaskAdapter.add(found);
                // Counts every match found so far, not just those on this page. The empty message
                // therefore appears only while no page has matched.
                boolean none = orderTaskAdapter.getItemCount() == 0;
                // The history is hidden as soon as any answer for the current search arrives, even
                // one with no matches.
                history_layout.setVisibility(View.GONE);
                empty_tv.setVisibility(none ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
                // Example: 45 orders come back as pages of 20, 20 and 5. The short third page ends
                // the chain. With 40 orders, a third page is requested, and its empty or null list
                // ends the chain.
                if (rows != null && rows.size() == PAGE_SIZE) {
                    getData(text, page + 1);
                }
            }

            @Override
            public void error(String msg) {
                // A failure shows the message and ends paging. Matches from earlier pages stay on
                // screen.
                ToastUtils.show(SearchOrderActivity.this, msg);
            }
        });
    }

    /**
     * Joins the order id, shipper name and phone, every goods info value, and each address's area
     * and address into one '|'-separated string. The match is a case-sensitive substring test on
     * that string.
     */
    private static boolean matches(OrderInfo o, String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(o.getOrderId()).append('|').append(o.getOrderUserName()).append('|')
                .append(o.getOrderUserPhone());
        // The goods info is a JSON object string. Gson returns null for a null value, and that
        // case is skipped below.
        Map<String, Object> goods = new Gson().fromJson(o.getGoodsInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        if (goods != null) {
            // Example: goods info {"name":"钢材","weight":20} parses the number as a double, so this
            // appends "|钢材|20.0".
            sb.append('|').append(TextUtils.join("|", goods.values()));
        }
        if (o.getAddressList() != null) {
            for (AddressList a : o.getAddressList()) {
                // Area and address are joined with no separator, so typed text that spans the end
                // of one and the start of the other still matches.
                if (a != null) sb.append('|').append(a.getArea()).append(a.getAddress());
            }
        }
        return sb.toString().contains(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied in onResume, so the bar styling is restored each time this screen returns to the
        // front.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
