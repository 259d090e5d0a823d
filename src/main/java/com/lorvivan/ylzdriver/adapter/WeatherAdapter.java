/*
 * Shows a fixed array of labels, one per row, in a chosen item layout and TextView. The row at
 * selectTitleIndex gets the highlighted background and white text; the other rows get the plain
 * style. A tap only passes its position to the listener. The highlight moves only when someone
 * calls setSelectTitleIndex. The public constructor builds seven date labels; subclasses pass
 * their own labels through the protected ones.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The next seven days, starting today. Base of the app's option lists: the item at the selected
 * index is highlighted; taps go to the listener.
 */
public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.TitleHolder> {

    /**
     * The array is kept by reference; its length is the item count, and the date constructor fills
     * it after the constructor chain has stored it.
     */
    private final String[] titles;
    private final int layout;
    private final int textId;

    private Context mContext;
    /**
     * Starts at 0, so the first label is highlighted; an index outside the array highlights
     * nothing.
     */
    private int selectTitleIndex = 0;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Uses item_weather with weather_tv as the default layout and text view.
     */
    protected WeatherAdapter(Context context, String[] titles) {
        this(context, titles, R.layout.item_weather, R.id.weather_tv);
    }

    /**
     * Options shown in another item layout: textId is the layout's TextView.
     */
    protected WeatherAdapter(Context context, String[] titles, int layout, int textId) {
        mContext = context;
        this.titles = titles;
        this.layout = layout;
        this.textId = textId;
    }

    public WeatherAdapter(Context context) {
        // this(...) must run first, so an empty array of seven is stored and then filled below
        // through the titles field.
        this(context, new String[7]);
        // "今天 05-01", "明天 05-02", then the weekday: "周五 05-03" ...
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // The MM-dd pattern pads with zeros, so the second of the month shows as "05-02", not
        // "5-2".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        // Starts from the current date and time in the device's default time zone.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < titles.length; i++) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekdays,
            // which begins with Sunday; for Friday, 6 gives weekdays[5].
            String name = i == 0 ? "今天" : i == 1 ? "明天" : weekdays[day.get(Calendar.DAY_OF_WEEK) - 1];
            titles[i] = name + " " + format.format(day.getTime());
            // Calendar carries across month and year ends, so 12-31 is followed by 01-01.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Rebinds every row so the old highlight is cleared; it does not call the listener.
     */
    public void setSelectTitleIndex(int index) {
        selectTitleIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new TitleHolder(view, textId);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, final int position) {
        holder.title.setText(titles[position]);
        // Both branches set background and text color because holders are reused; without the
        // else, a recycled row could keep the highlight.
        if (position == selectTitleIndex) {
            holder.title.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
            holder.title.setTextColor(Color.WHITE);
        } else {
            holder.title.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
            holder.title.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which stays correct because the labels
                // never move; the listener must be set before any tap.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleHolder(@NonNull View itemView, int textId) {
            super(itemView);
            // textId must name a TextView inside the inflated layout, otherwise title is null and
            // onBindViewHolder throws.
            title = itemView.findViewById(textId);
        }
    }
}
