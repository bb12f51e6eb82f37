/* Part of the ConvenientBanner stand-in (see com.bigkoo.convenientbanner.ConvenientBanner). */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Draws one banner page: createView makes its view, UpdateUI shows the item at position in it. */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
