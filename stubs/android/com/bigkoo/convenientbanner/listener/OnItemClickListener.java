/* Part of the ConvenientBanner stand-in (see com.bigkoo.convenientbanner.ConvenientBanner). */
package com.bigkoo.convenientbanner.listener;

/** Told the position of a tapped banner page. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
