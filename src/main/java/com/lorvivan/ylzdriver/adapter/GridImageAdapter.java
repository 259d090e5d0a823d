/*
 * Shows the chosen pictures as grid cells and, while fewer than selectMax are chosen, one extra
 * "add" cell at the end. All cells read the same list: the constructor copies into it, pick()
 * replaces its contents with the gallery result, and a delete mark removes one entry. After each
 * change the whole grid is refreshed. getData() hands out that same list. A tap on the add cell
 * calls openPicture(), and a tap on a picture calls onItemClick(); both need the listener to be
 * set first.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures. While fewer than selectMax are chosen, a last "add" cell opens the
 * picker; each picture has a delete mark.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types are chosen only by position in getItemViewType. RecyclerView pools holders by
     * these values, so an add-cell holder is never rebound as a picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    /**
     * Final, and refilled with clear/addAll instead of being reassigned, so a reference taken from
     * getData() keeps seeing the current pictures.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Caps both the picker's selection and the grid: once the list holds this many, the add cell
     * disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    /**
     * Copies the items, so later changes to the caller's list are not shown; data must not be
     * null, or addAll throws NullPointerException.
     */
    public GridImageAdapter(Context context, List<LocalMedia> data) {
        mContext = context;
        list.addAll(data);
    }

    /**
     * Does not refresh the grid; getItemCount and the next pick() read the new value.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The live list: callers may change it and then notify.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * Opens the gallery (at most selectMax pictures) with the chosen ones checked; its result
     * replaces them.
     */
    public void pick() {
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(selectMax)
                .setSelectedData(list)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Clearing and refilling the same list keeps getData() references valid;
                        // the result already includes any previously chosen pictures the user left
                        // checked.
                        list.clear();
                        list.addAll(result);
                        notifyDataSetChanged();
                    }

                    // Cancelling leaves the current pictures and the grid unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * openPicture() comes from the add cell; onItemClick() comes from a picture cell with its
     * current adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 cells, the last being the add cell; 9
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the add cell sits at list.size(), one past the last picture; when the grid is full
        // no position reaches it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder sets what differs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A holder keeps its view type, so each kind sets up only what differs from the layout.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mItemClickListener must be set before the add cell is tapped; there is no
                    // null check here.
                    mItemClickListener.openPicture();
                }
            });
            return;
        }
        // getAvailablePath prefers the compressed (or cropped) file when there is one.
        Glide.with(mContext).load(list.get(position).getAvailablePath()).into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because earlier deletions shift items; during
                // a pending refresh it is NO_POSITION and the tap is ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    list.remove(holder.getAdapterPosition());
                    // A full refresh also brings back the add cell: deleting one of 9 pictures
                    // with selectMax 9 gives 8 pictures plus the add cell.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and passed through as is, so it can be
                // NO_POSITION (-1) while a refresh is pending.
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            delete = itemView.findViewById(R.id.iv_del);
        }
    }
}
