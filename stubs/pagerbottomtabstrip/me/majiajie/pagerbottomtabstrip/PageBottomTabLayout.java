/* Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): only what the apps call. */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tab items (icon over title) side by side. {@code material()} starts a builder;
 * {@code build()} puts the items in the bar, selects the first, and returns the controller that
 * reports taps. Unselected items use the default colour, the selected one the theme's accent.
 */
public class PageBottomTabLayout extends FrameLayout {

    public PageBottomTabLayout(Context context) {
        super(context);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {

        private final List<Integer> mIcons = new ArrayList<>();
        private final List<String> mTitles = new ArrayList<>();
        private int mDefaultColor = 0x8A000000;

        MaterialBuilder() {
        }

        public MaterialBuilder addItem(int drawableRes, String title) {
            mIcons.add(drawableRes);
            mTitles.add(title);
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            mDefaultColor = color;
            return this;
        }

        public NavigationController build() {
            return new TabBar(mIcons, mTitles, mDefaultColor, accentColor()).controller;
        }
    }

    private int accentColor() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF000000;
    }

    /** The built row of items and the selection among them. */
    private class TabBar {

        final NavigationController controller = new NavigationController();
        private final List<ImageView> mIconViews = new ArrayList<>();
        private final List<TextView> mTitleViews = new ArrayList<>();
        private final int mDefaultColor;
        private final int mSelectedColor;
        private int mSelected;

        TabBar(List<Integer> icons, List<String> titles, int defaultColor, int selectedColor) {
            mDefaultColor = defaultColor;
            mSelectedColor = selectedColor;
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < icons.size(); i++) {
                final int index = i;
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(context);
                icon.setImageResource(icons.get(i));
                int iconSize = (int) (24 * density + 0.5f);
                item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
                TextView title = new TextView(context);
                title.setText(titles.get(i));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                item.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemTapped(index);
                    }
                });
                row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                mIconViews.add(icon);
                mTitleViews.add(title);
            }
            removeAllViews();
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            paint();
        }

        private void onItemTapped(int index) {
            if (index == mSelected) {
                controller.dispatchRepeat(index);
                return;
            }
            int old = mSelected;
            mSelected = index;
            paint();
            controller.dispatchSelected(index, old);
        }

        private void paint() {
            for (int i = 0; i < mIconViews.size(); i++) {
                int color = i == mSelected ? mSelectedColor : mDefaultColor;
                mIconViews.get(i).setColorFilter(color, PorterDuff.Mode.SRC_IN);
                mTitleViews.get(i).setTextColor(color);
            }
        }
    }
}
