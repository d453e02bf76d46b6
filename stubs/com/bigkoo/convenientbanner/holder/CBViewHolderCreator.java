/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (not served by any registry here): makes one
 * Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
