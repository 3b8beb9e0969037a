/*
 * Lets both bean types share one creator class. The index fixed at construction picks which
 * constructor receives a parcel, and newArray returns the matching array type, so typed lists read
 * back with the right class.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;

/**
 * The Parcelable.Creator of the beans: index 9 makes a Bean, any other index a StickerDataBean.
 */
public final class IndexedCreator implements Parcelable.Creator {
    /**
     * Fixed per instance and compared only with 9.
     */
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        if (index == 9) {
            return new Bean(in);
        }
        return new StickerDataBean(in);
    }

    @Override
    public final Object[] newArray(int size) {
        if (index == 9) {
            return new Bean[size];
        }
        return new StickerDataBean[size];
    }
}
