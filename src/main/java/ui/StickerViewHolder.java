/*
 * View holder for a cell of the pack detail grid, where the cell's root view is its image.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one item of the pack detail grid; the item's view is its image.
 */
public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public StickerViewHolder(View itemView) {
        super(itemView);
        // The item root must be an ImageView, or this cast throws.
        this.imageView = (ImageView) itemView;
    }
}
