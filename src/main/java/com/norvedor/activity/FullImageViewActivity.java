/*
 * Shows a product's images full screen as swipeable pages. onCreate reads a serialized list of
 * ProductImageModel and a start index from the launching Intent. When the list is non-empty, it
 * hands the list to an inner PagerAdapter whose pages each load one image's 500 URL through Glide.
 * A TabLayout tied to the ViewPager marks the current page, and the action bar's up button closes
 * the screen.
 */
package com.norvedor.activity;

import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.norvedor.R;
import com.norvedor.model.product.ProductImageModel;

import java.util.ArrayList;

public class FullImageViewActivity extends AppCompatActivity {
    /**
     * Read from the "productImageModels" extra. The adapter reads it directly, so it must be set
     * and non-empty before the adapter is attached.
     */
    ArrayList<ProductImageModel> productImages;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Page to show first, taken from the "position" extra and defaulting to 0.
     */
    int startPosition = 0;
    /**
     * Overwritten by each instantiated page that has a URL. It therefore holds the most recently
     * loaded image, which need not be the page on screen because the pager also builds
     * neighbouring pages.
     */
    String currentImageUrl;


    private void  scrollToPage(int pos) {
        // Smooth-scrolls to the page. ViewPager clamps an index outside 0..count-1, so a start
        // position of 7 with three images lands on the last page.
        viewPager.setCurrentItem(pos, true);
    }


    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_image_view);
        ImageView imageView = findViewById(R.id.img_full);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
           productImages = new ArrayList<>();
           productImages = (ArrayList<ProductImageModel>) getIntent().getSerializableExtra("productImageModels");
           startPosition = getIntent().getIntExtra("position", 0);

        // With a null or empty list, no adapter is set and the pager stays blank.
        if (productImages != null && productImages.size() != 0) {
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            // Creates one tab per page, and passing true makes the tabs rebuild if the adapter
            // reports a change.
            tabLayout.setupWithViewPager(viewPager, true);
            scrollToPage(startPosition);
            // Replaces the process VM policy with a freshly built one that enables no checks.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }


    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return productImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because addView below adds the page to the container itself,
            // while the container still supplies the layout parameters.
            View imageLayout = inflater.inflate(R.layout.image_slide, view, false);

            ImageView imageView = imageLayout.findViewById(R.id.image_slide);
            RelativeLayout relativeLayout = imageLayout.findViewById(R.id.relativelayout);


            // Spinner shown as the placeholder while the image loads
            CircularProgressDrawable progressDrawable = new  CircularProgressDrawable(FullImageViewActivity.this);
            progressDrawable.setStrokeWidth(5.0f);
            progressDrawable.setCenterRadius(25.0f);
            progressDrawable.setColorSchemeColors(new int[]{getApplicationContext().getResources().getColor(R.color.colorAccent)});
            progressDrawable.start();

                ProductImageModel productImageModel = productImages.get(position);
                // TextUtils.isEmpty also covers null, and such an entry gets no spinner, no error
                // image and no URL recorded.
                if (!TextUtils.isEmpty(productImageModel.getProductImages500())) {
                    currentImageUrl = productImageModel.getProductImages500();
                    // Glide shows the spinner until the load finishes and img_not_found if it
                    // fails.
                    Glide.with(getApplicationContext()).load(productImageModel.getProductImages500()).apply(new RequestOptions().placeholder(progressDrawable).error(R.drawable.img_not_found)).into(imageView);
                }

            view.addView(imageLayout);
            // The page view itself is the key ViewPager stores, which is why isViewFromObject
            // compares by identity and destroyItem casts it back to a View.
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and simply finishes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
