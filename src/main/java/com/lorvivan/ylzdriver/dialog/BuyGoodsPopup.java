/*
 * Bottom popup for picking a size, a material and a quantity. The two lists given to setData fill
 * two BuyGoodsChiCunAdapter grids, and two buttons step the count shown in number_tv. The confirm
 * button dismisses the popup and passes both selections and the count, as strings, to
 * OnBuyGoodsCallback. The setters return this, so they can be chained before the popup is shown.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.BuyGoodsChiCunAdapter;
import com.lorvivan.ylzdriver.callback.OnBuyGoodsCallback;

import java.util.List;

public class BuyGoodsPopup extends BottomPopupView {
    RecyclerView chicun_rv, caizhi_rv;
    List<String> size, material;

    /**
     * Must be called before onCreate, since onCreate hands these lists to the adapters. Later
     * calls do not reach the grids.
     */
    public BuyGoodsPopup setData(List<String> size, List<String> material) {
        this.size = size;
        this.material = material;
        return this;
    }

    OnBuyGoodsCallback onBuyGoodsCallback;

    public BuyGoodsPopup setOnBuyGoodsCallback(OnBuyGoodsCallback onBuyGoodsCallback) {
        this.onBuyGoodsCallback = onBuyGoodsCallback;
        return this;
    }

    public BuyGoodsPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        chicun_rv = findViewById(R.id.chicun_rv);
        caizhi_rv = findViewById(R.id.caizhi_rv);

        // Sizes are laid out four per row, materials one per row.
        chicun_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        caizhi_rv.setLayoutManager(new LinearLayoutManager(getContext()));

        BuyGoodsChiCunAdapter sizeAdapter = new BuyGoodsChiCunAdapter(getContext());
        sizeAdapter.setList(size);
        chicun_rv.setAdapter(sizeAdapter);

        BuyGoodsChiCunAdapter materialAdapter = new BuyGoodsChiCunAdapter(getContext());
        materialAdapter.setList(material);
        caizhi_rv.setAdapter(materialAdapter);

        number_tv = findViewById(R.id.number_tv);

        findViewById(R.id.sub_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text in number_tv must parse as an integer, because both buttons read the
                // count back from the view rather than from a field. With 1 shown, this button
                // leaves the count at 1.
                int num = Integer.parseInt(number_tv.getText().toString());
                if (num > 1) {
                    num--;
                    number_tv.setText(String.valueOf(num));
                }

            }
        });
        findViewById(R.id.add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(number_tv.getText().toString());
                // There is no upper bound here; each tap adds one.
                num++;
                number_tv.setText(String.valueOf(num));
            }
        });
        findViewById(R.id.sure2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the callback runs. The selections come from the
                // adapters captured in onCreate, and the count stays as text, e.g. "3".
                dismiss();
                if (onBuyGoodsCallback != null) {
                    String chicun = sizeAdapter.getSelected();
                    String caizhi = materialAdapter.getSelected();
                    String number = number_tv.getText().toString();
                    onBuyGoodsCallback.onCall(chicun, caizhi, number);
                }
            }
        });

    }

    TextView number_tv;

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_buy_goods;
    }

}
