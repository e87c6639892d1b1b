// Stand-in for the com.ms.banner library: the page transformers the app picks by name.
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {

    /** Pages beside the current one are shrunk to 85 %. */
    public static final ViewPager.PageTransformer Scale = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };

    private Transformer() {
    }
}
