/*
 * Bottom popup that inflates vie_wenti_buchogn, then in onCreate binds it, sets up a four-column
 * picture grid capped at three pictures, and wires the submit button. Submit dismisses the popup
 * and then passes the id given at construction and the adapter's current picture list to the
 * callback. The text is not passed, so the callback reads it with getRemark. The binding field is
 * null until onCreate runs, so calling getRemark before that throws.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.FullyGridLayoutManager;
import com.lorvivan.ylzdriver.adapter.GridImageAdapter;
import com.lorvivan.ylzdriver.callback.OnWentiBuchongCallback;
import com.lorvivan.ylzdriver.databinding.VieWentiBuchognBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * 问题补充: a text and up to three pictures for a complaint; submit hands the complaint id and the
 * pictures to the callback, the text is read with getRemark.
 */
public class WentiBuchongPopup extends BottomPopupView {
    private final String id;
    private final OnWentiBuchongCallback callback;
    private VieWentiBuchognBinding binding;

    public WentiBuchongPopup(@NonNull Context context, String id, OnWentiBuchongCallback callback) {
        super(context);
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.vie_wenti_buchogn;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Child 0 is the root of the inflated layout; bind needs that root's layout tag to pick
        // the binding class.
        binding = DataBindingUtil.bind(getChildAt(0));
        // The adapter starts with an empty list; setSelectMax caps it at three pictures.
        final GridImageAdapter adapter = new GridImageAdapter(getContext(), new ArrayList<LocalMedia>());
        adapter.setSelectMax(3);
        binding.recycler.setLayoutManager(new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                adapter.pick();
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onCall(id, adapter.getData());
            }
        });
    }

    /**
     * Trims surrounding spaces, so blank input gives an empty string.
     */
    public String getRemark() {
        return binding.etContent.getText().toString().trim();
    }
}
