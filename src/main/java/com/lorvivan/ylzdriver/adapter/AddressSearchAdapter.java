/*
 * Lists map POI search results in a RecyclerView, each row showing the place's title, snippet and
 * distance from a fixed origin point. The origin coordinates and the number format for kilometres
 * come in through the constructor. Row clicks go to an optional OnItemClickListener as a position,
 * and the caller reads the chosen PoiItem from its own list.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.utils.TencentMapUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchHolder> {

    private Context mContext;
    private List<PoiItem> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * lat and lnt are the origin that every row's distance is measured from; they are set once in
     * the constructor.
     */
    double lat;
    double lnt;
    /**
     * Formats distances above 1 km, so it sets how many decimals the km figure has.
     */
    DecimalFormat decimalFormat;


    /**
     * The list is kept by reference and must be non-null, because getItemCount calls size on it
     * directly.
     */
    public AddressSearchAdapter(Context context, List<PoiItem> list, double lat, double lnt, DecimalFormat decimalFormat) {
        mContext = context;
        this.list = list;
        this.lat = lat;
        this.lnt = lnt;
        this.decimalFormat = decimalFormat;
    }

    @Override
    public AddressSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_pos, parent, false);
        return new AddressSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressSearchHolder holder, int position) {
        holder.tvPosition.setText(list.get(position).getTitle());
        holder.detailPosition.setText(list.get(position).getSnippet());
        // up to 1 km in metres, beyond that in kilometres
        if (TencentMapUtil.getDistance(lat, lnt, list.get(position).getLatLonPoint().getLatitude(), list.get(position).getLatLonPoint().getLongitude()) <= 1) {
            // The code treats the result of getDistance as kilometres: 0.4567 becomes (int) 456.7
            // = 456, shown as "456m". The cast drops the fraction rather than rounding.
            holder.distance.setText((int) (TencentMapUtil.getDistance(lat, lnt, list.get(position).getLatLonPoint().getLatitude(), list.get(position).getLatLonPoint().getLongitude()) * 1000) + "m");
        } else {
            // Values above 1 go through decimalFormat and get the "km" suffix, so 2.345 shows in
            // whatever precision the caller's pattern sets.
            holder.distance.setText(decimalFormat.format(TencentMapUtil.getDistance(lat, lnt, list.get(position).getLatLonPoint().getLatitude(), list.get(position).getLatLonPoint().getLongitude())) + "km");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnItemClickListener is called.
                if (mOnItemClickListener != null) {
                    // Passes the position captured at bind time.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
