// Stand-in for coverflow (me.crosswall.lib.coverflow), not served by any registry: only the members this app calls.
// build() gives the ViewPager the page margin and a transformer that shrinks each page by scale times its distance
// from the centre (at most one page) and shifts it by spaceSize per page.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

    private CoverFlow(final Builder builder) {
        builder.mViewPager.setPageMargin((int) builder.mPagerMargin);
        builder.mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (Float.isNaN(position)) return; // a pager laid out at width 0
                float scale = 1 - builder.mScale * Math.min(1f, Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setTranslationX(-position * builder.mSpaceSize);
            }
        });
    }

    public static class Builder {
        private ViewPager mViewPager;
        private float mScale;
        private float mPagerMargin;
        private float mSpaceSize;

        public Builder with(ViewPager viewPager) {
            mViewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            mScale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            mPagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            mSpaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
