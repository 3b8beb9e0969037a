/*
 * View holder for a cell of the GIF list grid, where each cell's whole item view is its image.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one item of the GIF list grid; the item's view is its image.
 */
public final class GifViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public GifViewHolder(View itemView) {
        super(itemView);
        // The adapter must inflate an ImageView as the item root, or this cast throws.
        this.imageView = (ImageView) itemView;
    }
}
