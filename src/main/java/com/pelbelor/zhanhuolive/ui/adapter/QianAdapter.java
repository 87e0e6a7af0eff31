/*
 * Fills a RecyclerView with a check-in strip of total rows, each labelled with its one-based day
 * number. The icon and red backgrounds of each row depend on day and on whether show is "1", and a
 * tap on a row reports its position through QianListener. setQianData must run first to set the
 * count and state, and setQianListener must run before any row is tapped.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;

public class QianAdapter extends RecyclerView.Adapter<QianAdapter.ViewHolder> {
	private Context mContext;
	/**
	 * The day count that decides how many rows are drawn as done; it is read differently depending
	 * on show.
	 */
	private int          day;
	/**
	 * Used directly as the item count, so the list is empty until setQianData is called.
	 */
	private int          total;
	private String       show;
	private QianListener qianListener;


	public QianAdapter(Context context) {
		mContext = context;
	}

	public void setQianData(int day, int total, String show) {
		this.day = day;
		this.total = total;
		this.show = show;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(mContext, R.layout.item_qiandao, null);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.qianDay.setText("" + (position + 1));
		// Restores the backgrounds captured from the layout before any state is applied, so a
		// recycled row does not keep the red from an earlier bind.
		holder.itemLeft.setBackground(holder.leftBg);
		holder.itemRight.setBackground(holder.rightBg);
		if ("1".equals(show)) {
			// When show is "1", rows before day - 1 are fully red with the award icon. For
			// example, with day 3, positions 0 and 1 are fully red, position 2 is the current row,
			// and positions from 3 on show the in-progress icon.
			if (position < (day - 1)) {
				holder.itemImage.setImageResource(R.mipmap.task_center_award);
				holder.itemLeft.setBackgroundResource(R.drawable.bg_qian_red);
				holder.itemRight.setBackgroundResource(R.drawable.bg_qian_red);
			} else if (position == (day - 1)) {
				holder.itemImage.setImageResource(R.mipmap.task_center_award);
				// The current row gets its right half red only at position 6, which joins the
				// right edge of that row too.
				if (position == 6) {
					holder.itemRight.setBackgroundResource(R.drawable.bg_qian_red);
				}
				holder.itemLeft.setBackgroundResource(R.drawable.bg_qian_red);
			} else if ((day - 1) < position) {
				holder.itemImage.setImageResource(R.mipmap.task_center_doing);
			}
		} else {
			// Otherwise, day 0 marks only position 0 as finished with a red left half. For other
			// values, day 2 for example gives positions 0 and 1 fully red with the award icon,
			// position 2 finished with a red left half, and later rows in progress.
			if (day == 0) {
				if (position == 0) {
					holder.itemImage.setImageResource(R.mipmap.task_center_finish);
					holder.itemLeft.setBackgroundResource(R.drawable.bg_qian_red);
				} else {
					holder.itemImage.setImageResource(R.mipmap.task_center_doing);
				}
			} else if (position < day) {
				holder.itemImage.setImageResource(R.mipmap.task_center_award);
				holder.itemLeft.setBackgroundResource(R.drawable.bg_qian_red);
				holder.itemRight.setBackgroundResource(R.drawable.bg_qian_red);
			} else if (position == day) {
				holder.itemImage.setImageResource(R.mipmap.task_center_finish);
				holder.itemLeft.setBackgroundResource(R.drawable.bg_qian_red);
			} else if (day < position) {
				holder.itemImage.setImageResource(R.mipmap.task_center_doing);
			}
		}

		holder.qianBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reports the position captured at bind time; qianListener is dereferenced without
				// a check, so setQianListener must have been called before the first tap.
				qianListener.setQian(position);
			}
		});

	}

	@Override
	public int getItemCount() {
		return total;
	}

	public void setQianListener(QianListener qianListener) {
		this.qianListener = qianListener;
	}

	public interface QianListener {
		void setQian(int position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private View itemLeft;
		private   View           itemRight;
		private   TextView       qianDay;
		private   ImageView      itemImage;
		private   LinearLayout   qianBt;
		private   Drawable       leftBg;
		private   Drawable       rightBg;

		public ViewHolder(View itemView) {
			super(itemView);
			itemLeft = itemView.findViewById(R.id.itemLeft);
			itemImage = (ImageView)itemView.findViewById(R.id.itemImage);
			itemRight = itemView.findViewById(R.id.itemRight);
			qianDay = (TextView)itemView.findViewById(R.id.qianDay);
			qianBt = (LinearLayout)itemView.findViewById(R.id.qianBt);
			// These layout-defined backgrounds are kept so that onBindViewHolder can reset each
			// recycled row before recolouring it.
			leftBg = itemLeft.getBackground();
			rightBg = itemRight.getBackground();
		}


	}

}
