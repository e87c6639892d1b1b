// Stand-in for the com.ms.banner library: a tap on a page, with the page data list and the
// page's position in it.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {

    void onBannerClick(List datas, int position);
}
