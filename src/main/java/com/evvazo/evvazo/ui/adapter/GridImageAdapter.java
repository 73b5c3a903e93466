/*
 * Shows the picked media for a post as grid cells. While fewer than selectMax items are picked,
 * one extra add cell trails the list. Binding chooses the cell kind by position: the index equal
 * to the list size is the add cell; every other index shows a thumbnail, a video duration if any,
 * and a delete button. Taps go out through OnItemClickListener. Deletes go through delete, which
 * updates the list and the notifications, and when the list empties it hides the bound
 * RecyclerView and calls OnAllDeleteListener.
 */
package com.evvazo.evvazo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvazo.evvazo.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发布动态时已选图片/视频的网格。未选满 selectMax 个时，最后多一个"添加"格子；每项右上角可删除
 * <p>
 * The item count is therefore data.size() + 1 while data.size() &lt; selectMax, else
 * data.size(); callers that change getData() directly notify with that in mind.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View-type ids. Both kinds inflate the same layout; the type only changes how a cell is
     * bound.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final ArrayList<LocalMedia> list;
    /**
     * Defaults to 9. getItemCount depends on it, so changing it while items are shown needs a
     * notify from the caller.
     */
    private int selectMax = 9;
    /**
     * Optional. delete hides it only when one has been bound.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener mItemClickListener;
    private OnAllDeleteListener mAllDeleteListener;

    /**
     * An ArrayList is used as it is, so the caller's list and getData() are the same instance.
     */
    public GridImageAdapter(Context context, List<LocalMedia> result) {
        this.mContext = context;
        if (result instanceof ArrayList) {
            this.list = (ArrayList<LocalMedia>) result;
        } else {
            // Any list other than an ArrayList is copied, so later edits to the caller's list are
            // not seen. A null list becomes empty.
            this.list = result == null ? new ArrayList<LocalMedia>() : new ArrayList<>(result);
        }
    }

    /**
     * The RecyclerView showing this grid; it is hidden when the last item is deleted.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The chosen media, the live list.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, three items give four cells and nine items give nine with
        // no add cell. If getData grows past selectMax, the count is simply the size.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isAddItem(int position) {
        // Can be true only while not full. When full, no position reaches list.size().
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // 添加格子
            Glide.with(mContext).clear(holder.ivPic);
            holder.ivPic.setImageResource(R.drawable.grid_image_add);
            // Hidden but still taking its space, so it can't be tapped on the add cell.
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            return;
        }

        LocalMedia media = list.get(position);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, since earlier deletes
                // shift indices. delete ignores NO_POSITION.
                delete(holder.getAbsoluteAdapterPosition());
            }
        });

        // Only video media gets a duration label. Other media hide it, because the cell may be
        // reused from a video.
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(media.getAvailablePath())
                .centerCrop()
                .placeholder(R.drawable.image_error)
                .error(R.drawable.image_error)
                .into(holder.ivPic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                // The position is NO_POSITION while the cell is being removed, so such a tap is
                // dropped.
                if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    /**
     * Removes the item at index. When the grid was full the add cell comes back at the end. After
     * the last item the bound RecyclerView is hidden and OnAllDeleteListener is told.
     */
    private void delete(int index) {
        // Rejects NO_POSITION and the add cell's index, which equals list.size().
        if (index == RecyclerView.NO_POSITION || index >= list.size()) {
            return;
        }
        // Read before removing, because afterwards the size is below the limit. Example: with
        // selectMax 9 and 9 items, deleting index 3 leaves 8 items; the add cell is inserted at 8,
        // and positions 3 to 8 (6 cells) are rebound.
        boolean wasFull = list.size() >= selectMax;
        list.remove(index);
        notifyItemRemoved(index);
        if (wasFull) {
            notifyItemInserted(list.size());
        }
        // Rebinds every cell from index to the end, so each cell's view matches its new position.
        notifyItemRangeChanged(index, getItemCount() - index);

        // Hiding the grid also hides the add cell, so whoever gets deleteAll must show a way to
        // add media again.
        if (list.isEmpty()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (mAllDeleteListener != null) {
                mAllDeleteListener.deleteAll();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnAllDeleteListener(OnAllDeleteListener listener) {
        this.mAllDeleteListener = listener;
    }

    /**
     * Set through setOnItemClickListener. Without it, taps on both kinds of cell do nothing.
     */
    public interface OnItemClickListener {
        /**
         * A chosen picture/video was tapped.
         */
        void onItemClick(View v, int position);

        /**
         * The add cell was tapped: open the album.
         */
        void openPicture();
    }

    public interface OnAllDeleteListener {
        /**
         * The last chosen item was deleted.
         */
        void deleteAll();
    }

    /**
     * Both view types use this holder. Fields are looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDelete;
        TextView tvDuration;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_igi_pic);
            ivDelete = view.findViewById(R.id.iv_igi_delete);
            tvDuration = view.findViewById(R.id.tv_igi_duration);
        }
    }
}
