/* Part of the ConvenientBanner stand-in (see com.bigkoo.convenientbanner.ConvenientBanner). */
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
