/*
 * Shows each sticker image of one pack as a RecyclerView preview item, loading it with Glide from
 * a content URI that StickerUriHelper builds from the pack identifier and the image file name. The
 * sticker list is the pack's own list object, taken at construction, so the pack and the adapter
 * share it. Each bound item gets an ItemClickListener carrying this adapter, its position and 1.
 */
package com.wa.birthday.stickers.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.wa.birthday.stickers.R;
import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;

import java.util.List;

import util.StickerUriHelper;

import ui.ItemClickListener;
import ui.StickerOpener;
import ui.StickerViewHolder;

public class StickerListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not assigned by this class.
     */
    public StickerOpener listener;
    public final StickerDataBean stickerPack;
    public final List stickers;

    public StickerListAdapter(Context context, StickerDataBean stickerDataBean) {
        this.context = context;
        this.stickerPack = stickerDataBean;
        this.stickers = stickerDataBean.stickers;
    }

    @Override
    public final int getItemCount() {
        // A null sticker list counts as zero items instead of failing.
        List list = this.stickers;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        Uri uri = StickerUriHelper.getStickerAssetUri(this.stickerPack.identifier, ((Bean) this.stickers.get(i)).imageFileName);
        Glide.with(this.context).load(uri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.imageView);
        // A new listener is made on each bind so that it carries the current position. The third
        // argument is 1 here and 0 in GifAdapter.
        holder.itemView.setOnClickListener(new ItemClickListener(this, i, 1));
    }

    /**
     * Inflates sticker_preview_item, and onBindViewHolder casts to StickerViewHolder, so the
     * layout and the holder type must match.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sticker_preview_item, viewGroup, false));
    }
}
