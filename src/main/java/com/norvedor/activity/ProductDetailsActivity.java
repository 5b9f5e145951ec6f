/*
 * Shows one product's details fetched by id, lets the user download its images and share them with
 * a price line through chat or social apps, and sends the shared prices to the server. onCreate
 * reads the product_id and product_name extras, loadProductDetails fetches the product, and
 * bindProductDetails fills the views, the image pager and the related and filter lists. Share and
 * download actions set the pending flags and then reach requestStorageAndDownload, which after the
 * permission check saves the images one at a time: downloadNextImage starts an ImageDownloadTask,
 * and saveImageToStorage stores the result and calls downloadNextImage again. When imageIndex
 * reaches the end of productImages, downloadNextImage uses the flags to choose a chat-app image
 * share, a chooser share, a clipboard-and-Facebook share or a completion dialog. A chat-app image
 * share started with request code 143 is followed in onActivityResult by a text share to the same
 * package.
 */
package com.norvedor.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.norvedor.R;
import com.norvedor.model.VerifyResponcemodel;
import com.norvedor.model.WhatsappShareModel;
import com.norvedor.model.product.FilterList;
import com.norvedor.model.product.ProductImageModel;
import com.norvedor.model.product.ProductModel;
import com.norvedor.model.product.ProductResponceModel;
import com.norvedor.model.product.RelatedProductModel;
import com.norvedor.util.DialogUtils;
import com.norvedor.util.LoadingDialog;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PermissionHelper;
import com.norvedor.util.PrefHelper;

import app.product.adapter.FilterAdapter;
import app.product.adapter.RelatedProductAdapter;
import app.product.adapter.WhatsappShareAdapter;

import app.product.api.ApiClient;
import app.product.api.ApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks in onClick, which compares the clicked view with the fields set in
 * initViews. The fields after the views hold the loaded product, the download progress and the
 * share state that must survive between the asynchronous steps.
 */
public class ProductDetailsActivity extends AppCompatActivity  implements View.OnClickListener{
    TextView productNameText;
    TextView piecesText, rupeeText, specText, detailsText, mrpText, offText,
            editPriceText,
            detailsTitle, specTitleText;
    RelativeLayout orderNowLayout;
    RecyclerView relatedRecycler, specRecycler,whatsappRecycler;
    ViewPager photosPager;
    /**
     * productName is lower-cased in initViews and reused in dialog titles, the chooser text and
     * saved file names. imageFileName is set by downloadNextImage just before each download and
     * read by saveImageToStorage when that download finishes.
     */
    String productName = "", productId = "", imageFileName = "";
    LinearLayout relatedLayout, detailsLayout, priceLayout, chatWithUsLayout,whatsappShareLayout, askPricesLayout, downloadLayout,
            facebookLayout, otherLayout;

    MaterialButton whatsappShareButton;
    ArrayList<ProductModel> productModels;
    ArrayList<FilterList> filterList;
    ArrayList<RelatedProductModel> relatedProducts;
    ArrayList<ProductImageModel> productImages;
    private ProgressDialog progressDialog;
    ArrayList<WhatsappShareModel> whatsappShareModels;
    WhatsappShareAdapter whatsappAdapter;
    TextView shareTitleText;
    private TextView copySpecText,copyDetailsText;
    /**
     * Whole-rupee prices parsed in bindProductDetails. They stay 0 when a price is missing, and a
     * 0 turns off the discount label.
     */
    int sellingPrice, mrpPrice;
    private String registerId = "";
    /**
     * When this is the first flag set at the end of the download chain, downloadNextImage shows
     * the download-complete dialog.
     */
    private boolean pendingDialogShow;

    /**
     * sellPriceText holds only the integer part of the selling price, or stays empty when there is
     * none, and the share dialog adds its markup to it. shareHtmlDescription holds the price line
     * built by the share dialog and is appended, as plain text, to the copied and shared
     * descriptions.
     */
    private String sellPriceText = "", shareHtmlDescription = "";
    /**
     * Number used by the chat-with-us action. The ComapanyChoice preference decides which saved
     * number it is, both here and in openWhatsappInquiry.
     */
    private String companyPhone = "";
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionHelper permissionHelper;
    /**
     * Position of the next image to download in productImages, and also the slot in imageUris for
     * its saved file. It only grows, so a later download run that finds it at the end goes
     * straight to the follow-up step and reuses the URIs already saved.
     */
    private int imageIndex = 0;

    /**
     * The pending flags tell downloadNextImage what to do once the images are saved. It checks
     * them in the order chat share, image share, text share, dialog, so the first flag that is set
     * decides.
     */
    private boolean pendingWhatsappShare = false;
    private boolean pendingTextShare = false;

    /**
     * Local file URIs of the saved images, in the same order as productImages. Every image share
     * passes this list as EXTRA_STREAM.
     */
    ArrayList<Uri> imageUris;
    private boolean pendingImageShare =false;
    /**
     * Modes set by the share dialog's radios. In the chat-share branch of downloadNextImage only
     * imageOnlyShareMode and bothShareMode start a share, and that branch clears both afterwards.
     */
    private boolean imageOnlyShareMode = false;
    private boolean descriptionShareMode = false;
    private boolean bothShareMode = false;
    /**
     * The base price, the added amount and the resulting total, kept as strings by the share
     * dialog and sent by submitPriceVerification.
     */
    private String originalPriceText = "";
    private String shareDiscountAmount = "";
    private String totalPriceText = "";
    private boolean whatsappChoiceChecked;
    private LoadingDialog loadingDialog;
    private String companyName="";
    /**
     * Package picked in the share sheet. Both the image share and the follow-up text share in
     * onActivityResult go to it.
     */
    private String whatsappPackageName = "";
    /**
     * Candidate packages for the share sheet. initViews keeps only the installed ones.
     */
    private String[] whatsappPackageNames = {"com.whatsapp", "com.whatsapp.w4b", "com.WhatsApp2Plus", "com.gbwhatsapp"};
    /**
     * All setup lives in initViews, which also starts the product request.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_product_details);
        initViews();
    }

    /**
     * Binds views and click listeners, reads the intent extras, picks the contact number, starts
     * the product request when online and lists the installed share packages. The product_name
     * extra is lower-cased directly, so the intent must carry it.
     */
    private void initViews() {
        loadingDialog = LoadingDialog.create(this);
        chatWithUsLayout = (LinearLayout) findViewById(R.id.linear_chat_with_us);
        whatsappShareButton =(MaterialButton)findViewById(R.id.btn_share_now_whatsapp);

        copySpecText=(TextView)findViewById(R.id.txt_copy_specification);
        copyDetailsText=(TextView)findViewById(R.id.txt_copy_details);
        RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.relative);
        photosPager = (ViewPager) findViewById(R.id.photos_viewpager);
        relatedLayout = (LinearLayout) findViewById(R.id.linear_related_product);
        offText = (TextView) findViewById(R.id.txt_off);
        mrpText = (TextView) findViewById(R.id.txt_mrp);
        priceLayout=(LinearLayout)findViewById(R.id.linear_rs);
        askPricesLayout=(LinearLayout)findViewById(R.id.linear_ask_prices);
        downloadLayout = (LinearLayout) findViewById(R.id.linear_download);
        facebookLayout = (LinearLayout) findViewById(R.id.linear_facebook);
        otherLayout = (LinearLayout)findViewById(R.id.linear_other);

        findViewById(R.id.login_progress);
        detailsLayout = (LinearLayout) findViewById(R.id.linear_product_details);
        whatsappShareLayout=(LinearLayout)findViewById(R.id.linear_whatsapp_share);
        detailsTitle = (TextView) findViewById(R.id.txt_title_product_details);
        detailsText = (TextView) findViewById(R.id.txt_product_details);
        specText = (TextView) findViewById(R.id.txt_product_specification);
        specTitleText = (TextView) findViewById(R.id.txt_title_product_specification);
        relatedRecycler = (RecyclerView) findViewById(R.id.recyclerview_product_related);
        specRecycler = (RecyclerView) findViewById(R.id.recyclerview_product_spec);
        ImageView downIcon = (ImageView) findViewById(R.id.img_download);
        productNameText = (TextView) findViewById(R.id.txt_product_name);
        rupeeText = (TextView) findViewById(R.id.txt_rs);
        piecesText = (TextView) findViewById(R.id.txt_pices);
        ImageView tagImage = (ImageView) findViewById(R.id.img_tag);
        orderNowLayout=(RelativeLayout)findViewById(R.id.relative_order_now);
        productModels = new ArrayList<>();
        relatedProducts = new ArrayList<>();
        productModels=new ArrayList<>();
        productImages=new ArrayList<>();
        whatsappShareModels=new ArrayList<>();
        filterList = new ArrayList<>();

        // The lower-cased name is the form used later in share titles and saved file names.
        productName = getIntent().getStringExtra("product_name").toLowerCase();
        productId = getIntent().getStringExtra("product_id");
        getSupportActionBar().setTitle(NetworkUtils.formatTitle(productName));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Details and the order button stay hidden until bindProductDetails has data. The
        // orderNowLayout click depends on this because it reads productModels.get(0).
        detailsLayout.setVisibility(View.GONE);
        imageUris = new ArrayList<>();
        Log.d("product_id", productId);
        whatsappShareLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        whatsappShareButton.setOnClickListener(this);
        copySpecText.setOnClickListener(this);
        copyDetailsText.setOnClickListener(this);
        chatWithUsLayout.setOnClickListener(this);
        orderNowLayout.setOnClickListener(this);
        permissionHelper = new PermissionHelper(this);
        // The ComapanyChoice preference picks which stored number becomes companyPhone. When the
        // chosen value is null or empty, the chat button shows a not-available message instead of
        // opening a chat.
        if(PrefHelper.getBoolean(getApplicationContext(),"ComapanyChoice")){
            companyPhone = PrefHelper.getString(getApplicationContext(), "company_whatsapp_number");
        }else {
            companyPhone = PrefHelper.getString(getApplicationContext(), "number");
        }
        orderNowLayout.setVisibility(View.GONE);
        // When offline, no request is made and the details stay hidden. This activity does not
        // retry later.
        if (NetworkUtils.isNetworkAvailable(this)){
            loadProductDetails(productId);
        }
        // Each installed package becomes one share-sheet entry with a random id from 0 to 9999.
        // Packages that are not installed are only logged.
        for (int i=0;i<whatsappPackageNames.length;i++){
            Log.d("PACKAGEDATA",whatsappPackageNames[i]);
            if (isPackageInstalled(whatsappPackageNames[i])) {
                Random rand = new Random();
                WhatsappShareModel shareModel = new WhatsappShareModel();
                 shareModel.id =rand.nextInt(10000);
               shareModel.packagename=whatsappPackageNames[i];
                whatsappShareModels.add(shareModel);
                Log.d("Application","is already installed");
            } else {
                Log.d("Application","is not currently installed.");
            }
        }

    }

    /**
     * Confirmation dialog with a transparent window background, so only the layout's own shape
     * shows. The OK button only dismisses it. It is reached at the end of the download chain when
     * pendingDialogShow is the first flag set.
     */
    private void showDownloadCompleteDialog() {

        final Dialog dialog = new Dialog(ProductDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_show_complete_download);
        dialog.show();

        MaterialButton okButton = (MaterialButton)dialog.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Fills the screen from the first element of productModels and does nothing when the list is
     * empty. It must run before the pager, share actions and order button are used, because it
     * builds productImages, sets the price strings read by the share dialog and attaches the pager
     * adapter. It runs inside the try block of loadProductDetails, so any exception thrown here
     * ends in that method's technical-error dialog.
     */
    private void bindProductDetails(){
        if (productModels.size()==0){

        }else {
            if (!productModels.isEmpty()){
                detailsLayout.setVisibility(View.VISIBLE);
                orderNowLayout.setVisibility(View.VISIBLE);
                CircularProgressDrawable circularProgressDrawable = new   CircularProgressDrawable(ProductDetailsActivity.this);
                circularProgressDrawable.setStrokeWidth(5);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(new int[]{getApplication().getResources().getColor(R.color.colorAccent)});
                circularProgressDrawable.start();
                if (!TextUtils.isEmpty(productModels.get(0).getProductName())){
                    productNameText.setText(""+productModels.get(0).getProductName());
                }
                // companyName is used later by openWhatsappInquiry as the first line of the
                // inquiry message.
                if (!TextUtils.isEmpty(productModels.get(0).getRegCompany())) {
                    companyName = productModels.get(0).getRegCompany();
                }
                if (!TextUtils.isEmpty(productModels.get(0).getSellPrice())){
                    // Only the part before the decimal point is used. For example, "1250.50" shows
                    // "₹ 1250" and sets sellingPrice to 1250, while ".50" leaves rs[0] empty and
                    // switches to the ask-for-price layout. A non-numeric integer part makes
                    // Integer.valueOf throw.
                    String[] rs=productModels.get(0).getSellPrice().split("\\.");
                    if (!rs[0].isEmpty()){
                        priceLayout.setVisibility(View.VISIBLE);
                        askPricesLayout.setVisibility(View.GONE);
                        rupeeText.setText("₹ "+rs[0]);
                        piecesText.setText(" / "+productModels.get(0).getProductUnit());
                        sellingPrice=Integer.valueOf(rs[0]);

                        sellPriceText = rs[0];
                    }else {
                        priceLayout.setVisibility(View.GONE);
                        askPricesLayout.setVisibility(View.VISIBLE);
                    }

                }
                // The MRP is parsed the same way as the selling price. It needs sellingPrice
                // already set, so the selling-price block must run first.
                if (!TextUtils.isEmpty(productModels.get(0).getMrpPrice())){
                    String[] mrp=productModels.get(0).getMrpPrice().split("\\.");
                    if (!mrp[0].isEmpty()){
                        mrpPrice=Integer.valueOf(mrp[0]);
                        mrpText.setText("₹ "+mrp[0]);
                        mrpText.setPaintFlags(mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The discount is shown only when both prices are positive and the selling
                        // price is below MRP. In every other case the struck-out MRP is hidden as
                        // well.
                        if (sellingPrice != 0 && mrpPrice != 0 && sellingPrice < mrpPrice) {
                            try {
                                // Integer division truncates. Selling 800 against MRP 1000 gives
                                // 100 - 80000/1000 = 20, shown as "(20 % OFF)". Selling 999
                                // against 1000 gives 100 - 99 = 1.
                                int discount = 100 - (sellingPrice * 100 / mrpPrice);
                                // A selling price below 1% of MRP, such as 5 against 1000, gives
                                // 100 - 500/1000 = 100 - 0 = 100, and the label is hidden.
                                if (discount == 0 || discount >=100) {
                                    offText.setVisibility(View.GONE);
                                } else {
                                    offText.setText("("+String.valueOf(discount) + " % OFF)");
                                }
                            } catch (Exception ex) {
                                System.out.println("Catch" + ex.getMessage());
                            }
                        } else {
                            offText.setVisibility(View.GONE);
                            mrpText.setVisibility(View.GONE);

                        }


                    }else {
                        offText.setVisibility(View.GONE);
                        mrpText.setVisibility(View.GONE);
                    }

                }
                // Html.fromHtml turns the HTML spec into styled text, and the "" + prefix flattens
                // it to a plain string. The spec is also copied to the clipboard as soon as the
                // product loads, without the user tapping copy.
                if (!TextUtils.isEmpty(productModels.get(0).getPfilterValue())){
                    specText.setText(""+ Html.fromHtml(productModels.get(0).getPfilterValue()));
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", specText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                }else {
                    specText.setVisibility(View.GONE);
                    specTitleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(productModels.get(0).getProductDetails())){
                    detailsText.setText(""+Html.fromHtml(productModels.get(0).getProductDetails()));
                }else {
                    detailsText.setVisibility(View.GONE);
                    detailsTitle.setVisibility(View.GONE);
                }
                // registerId is appended after the company name in the order-now message.
                registerId=productModels.get(0).getRegisterId();
                productModels.get(0).getProductImages();
                // The cast works only when the model returns an ArrayList. The list is then
                // changed in place by the insert below.
                productImages = (ArrayList<ProductImageModel>) productModels.get(0).getProductImages();
                // When the product has no related items, relatedProducts keeps its empty list from
                // initViews, and the section is hidden below.
                if (!productModels.get(0).getRelatedProduct().isEmpty()){
                    relatedProducts=(ArrayList<RelatedProductModel>)productModels.get(0).getRelatedProduct();
                }
                // The product's main image is inserted at index 0. As a result the pager starts
                // with it, the download chain saves it first, and the other images follow.
                ProductImageModel model=new ProductImageModel();
                model.productImages125 = productModels.get(0).getProductImages125();
                model.productImages500 = productModels.get(0).getProductImages500();
                productImages.add(0,model);
                if (!relatedProducts.isEmpty()){
                    relatedRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    RelatedProductAdapter relatedAdapter = new RelatedProductAdapter(ProductDetailsActivity.this, relatedProducts);
                    relatedRecycler.setAdapter(relatedAdapter);
                    relatedRecycler.setNestedScrollingEnabled(false);
                    // Quote and contact clicks both only call bindRelatedProductInfo. A details
                    // click opens a new instance of this activity for the related product and
                    // finishes this one, so going back skips the current product.
                    relatedAdapter.setListener(new RelatedProductAdapter.RelatedItemListener() {
                        @Override
                        public void onQuoteClick(int i) {
                            bindRelatedProductInfo(i);
                        }

                        @Override
                        public void onContactClick(int i) {
                            bindRelatedProductInfo(i);

                        }

                        @Override
                        public void onDetailsClick(int i) {
                            startActivity(new Intent(ProductDetailsActivity.this, ProductDetailsActivity.class)
                                    .putExtra("product_name", relatedProducts.get(i).getProductName())
                                    .putExtra("product_id", relatedProducts.get(i).getId()));
                            finish();
                        }
                    });

                }else {
                    relatedLayout.setVisibility(View.GONE);
                    relatedRecycler.setVisibility(View.GONE);
                }
                // The spec list appears only when the product has filter data. Otherwise
                // specRecycler gets no adapter and shows nothing.
                if (productModels.get(0).getFilterData() != null && productModels.get(0).getFilterData().size()>0){
                    filterList=(ArrayList<FilterList>)productModels.get(0).getFilterData();
                    if (filterList!=null && filterList.size()>0){
                        specRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        FilterAdapter filterAdapter = new FilterAdapter(getApplicationContext(), filterList);
                        specRecycler.setAdapter(filterAdapter);

                    }
                }

                // The tab layout draws one indicator per pager page. Passing true makes it refresh
                // when the adapter's content changes.
                if (productImages!=null && productImages.size()!=0){
                    ImagePagerAdapter sliderPagerAdapter = new ImagePagerAdapter();
                    photosPager.setAdapter(sliderPagerAdapter);

                    TabLayout tabLayout = (TabLayout)findViewById(R.id.tab_layout);
                    tabLayout.setupWithViewPager(photosPager, true);
                }

            }
        }


    }

    /**
     * Returns true when the package manager finds the package, and false when either lookup throws
     * NameNotFoundException. In that case the exception is also printed and logged.
     */
    private boolean isPackageInstalled(String package_search_txt) {

        PackageManager mPackageManager = getPackageManager();
        try {
            mPackageManager.getPackageInfo(package_search_txt, PackageManager.GET_ACTIVITIES);
            Drawable icon = mPackageManager.getApplicationIcon(package_search_txt);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            Log.d("Error",e.getMessage());
            return false;
        }

    }

    /**
     * Shows the price-markup dialog used by both the chat-app share and the Facebook share. It
     * resets the price fields to the plain selling price and lets the user add either a flat
     * amount or a percentage. On Share Now it stores the price line in shareHtmlDescription,
     * reports the prices when online and starts the download chain, whose final branch depends on
     * the pending flags the caller set before opening the dialog.
     */
    private void showWhatsappShareDialog() {
        final Dialog dialog = new Dialog(ProductDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.whatsapp_share_dialog);

        MaterialButton cancelButton = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
        MaterialButton shareNowButton = (MaterialButton) dialog.findViewById(R.id.btn_share_now);
        TextView titleText = (TextView) dialog.findViewById(R.id.txt_tile_dialog);
        TextView sellingPriceText = (TextView) dialog.findViewById(R.id.txt_selling_prices);
        TextInputEditText addPriceText = (TextInputEditText) dialog.findViewById(R.id.edt_add_price);
        TextInputEditText addPercentageText = (TextInputEditText) dialog.findViewById(R.id.edt_add_price_per);
        LinearLayout marginLayout = (LinearLayout) dialog.findViewById(R.id.linear_margin);
        LinearLayout linearChoice =(LinearLayout)dialog.findViewById(R.id.linear_choice);

        RadioGroup choiceRadioGroup =(RadioGroup)dialog.findViewById(R.id.radio_group);
        RadioButton imageRadio =(RadioButton)dialog.findViewById(R.id.radio_image);
        RadioButton radioDescription =(RadioButton)dialog.findViewById(R.id.radio_description);
        RadioButton radioBoth =(RadioButton)dialog.findViewById(R.id.radio_both_share);

         // This is stored in the field so the text watchers and the share button, which all run
         // later, update and read the same view.
         editPriceText = (TextView) dialog.findViewById(R.id.edt_prices);


        // The margin fields end up visible and the choice radios stay hidden, so the dialog works
        // in the image-only mode set below.
        marginLayout.setVisibility(View.GONE);
        linearChoice.setVisibility(View.GONE);
        marginLayout.setVisibility(View.VISIBLE);

        // The three radio listeners each set one mode and clear the other two. Image-only hides
        // the margin fields, while description and both show them again.
        imageRadio.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean  isChecked) {
                if (isChecked) {
                    marginLayout.setVisibility(View.GONE);
                    imageOnlyShareMode = true;
                    bothShareMode=false;
                    descriptionShareMode = false;

                }
            }
        });

        radioDescription.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean  isChecked) {
                if (isChecked) {
                    marginLayout.setVisibility(View.VISIBLE);
                    descriptionShareMode = true;
                    imageOnlyShareMode = false;
                    bothShareMode=false;

                }
            }
        });
        radioBoth.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean  isChecked) {
                if (isChecked) {
                    marginLayout.setVisibility(View.VISIBLE);
                    bothShareMode = true;
                    imageOnlyShareMode = false;
                    descriptionShareMode=false;

                }
            }
        });

        // Each time the dialog opens it resets to image-only mode and clears any earlier markup,
        // so amounts from a previous dialog do not carry over into the prices sent to the server.
        imageOnlyShareMode=true;
        titleText.setText("Share "+productName);
        sellingPriceText.setText("Price : ₹ " + sellPriceText);
        editPriceText.setText("₹  " + sellPriceText);
        originalPriceText = sellPriceText;
        shareDiscountAmount = "";
        totalPriceText = sellPriceText;
        dialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The flat-amount watcher. Its exclusion rule with the percentage field is explained
        // inside onTextChanged.
        addPriceText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The two inputs exclude each other. Text in one disables the other until it is
                // emptied, and then the shown and shared prices fall back to sellPriceText. A
                // product without a selling price takes no markup.
                if (s.toString().equals("") || sellPriceText.isEmpty()) {
                    addPercentageText.setEnabled(true);
                    editPriceText.setText("₹  " + sellPriceText);
                    originalPriceText = sellPriceText;
                    shareDiscountAmount = "";
                    totalPriceText = sellPriceText;

                } else {
                    addPercentageText.setEnabled(false);
                    // Flat markup: price 1000 plus 150 shows 1150, and "150" is kept as
                    // shareDiscountAmount.
                    int calculatedPrice = Integer.valueOf(sellPriceText);
                    shareDiscountAmount = s.toString();
                    originalPriceText = sellPriceText;
                    int calculatedPers = Integer.valueOf(s.toString());
                    int currentprice = calculatedPrice + calculatedPers;
                    Log.d("Calculation", "::" + currentprice + "Rs" + calculatedPrice + "Current" + calculatedPers);
                    editPriceText.setText("₹  " + currentprice);
                    totalPriceText = String.valueOf(currentprice);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The percentage watcher mirrors the flat-amount one: text here disables the flat field,
        // and clearing it restores the plain selling price. The only difference is that the added
        // amount is derived from the price.
        addPercentageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("") || sellPriceText.isEmpty()) {
                    addPriceText.setEnabled(true);
                    editPriceText.setText("₹  " + sellPriceText);
                    originalPriceText = sellPriceText;
                    shareDiscountAmount = "";
                    totalPriceText = sellPriceText;


                } else {
                    originalPriceText = sellPriceText;
                    addPriceText.setEnabled(false);
                    int calculatedPrice = Integer.valueOf(sellPriceText);
                    int calculatedPers = Integer.valueOf(s.toString());
                    // Integer math truncates. 15% of 1000 is 150, giving 1150 and
                    // shareDiscountAmount "150". 15% of 999 is 14985/100 = 149, giving 1148.
                    int per = (calculatedPrice * calculatedPers) / 100;
                    int currentprice = calculatedPrice + per;
                    shareDiscountAmount = String.valueOf(per);
                    Log.d("Calculation", "::" + currentprice + "Rs" + calculatedPrice + "Current" + calculatedPers);
                    editPriceText.setText("₹  " + currentprice);
                    totalPriceText = String.valueOf(currentprice);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The order is report prices, close the dialog, then download. The share itself happens
        // only after every image has been saved.
        shareNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price view becomes "0" so the price line always has a value.
                if (editPriceText.getText().toString().isEmpty()) {
                    editPriceText.setText("0");
                }
                // Joins the shown price, such as "₹  1150", with the unit text from piecesText,
                // such as " / piece". Wherever the line is appended later, Html.fromHtml turns it
                // back into plain text.
                shareHtmlDescription = "<p><br><b> Price &nbsp;:- " + editPriceText.getText().toString() + piecesText.getText().toString() +
                        "<t> <t> </t></b><br> </p>";

                // The price report runs only when online and independently of the download. Its
                // outcome does not change the share.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
                    submitPriceVerification(originalPriceText, shareDiscountAmount, totalPriceText);
                }
                dialog.dismiss();

                // The download chain ends in the branch chosen by the pending flags set before
                // this dialog opened.
                requestStorageAndDownload();
            }
        });

    }

    /**
     * Copies name, specification, details and price line to the clipboard, because the share
     * intent carries only the saved images. It then sends imageUris to the main Facebook app and
     * falls back to the lite package when starting the first throws. A toast reports when neither
     * can be started.
     */
    private void copyAndShareToFacebook() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("COPY", productNameText.getText().toString()
                + "\n\n\n" + specText.getText().toString() + "\n\n" +detailsText.getText().toString()+""+
                Html.fromHtml(shareHtmlDescription).toString());
        clipboard.setPrimaryClip(clip);

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("text/plain");
            // The second setType replaces the first, so the intent goes out as image/jpeg.
            shareIntent.setType("image/jpeg");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            startActivity(shareIntent);
        } catch (Exception e) {

            try {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.setType("text/plain");
                share.setType("image/jpeg");
                share.setPackage("com.facebook.lite");
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                startActivity(share);

            } catch (Exception ex) {
                PrefHelper.showToast(getApplicationContext(), "Not Found FaceBook");

            }
        }

    }

    /**
     * Bottom sheet that lists the installed chat packages found by initViews in a horizontal row.
     * When none are installed the row is empty.
     */
    private void showShareSheet() {
        final BottomSheetDialog sheet =new BottomSheetDialog(ProductDetailsActivity.this);
        View sheetView =getLayoutInflater().inflate(R.layout.dialog_whatsapp_share, null);
        sheet.setContentView(sheetView);

        shareTitleText = (TextView)sheet.findViewById(R.id.txt_title);
        whatsappRecycler = (RecyclerView)sheet.findViewById(R.id.recycler_view_whatsapp);
        whatsappRecycler.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this,RecyclerView.HORIZONTAL,false));
        whatsappAdapter = new WhatsappShareAdapter(ProductDetailsActivity.this,whatsappShareModels);
        whatsappRecycler.setAdapter(whatsappAdapter);
        shareTitleText.setText("Share "+productName);
        // Picking an entry stores its package for the later shares, closes the sheet and opens the
        // price dialog. The pending chat-share flag was already set by onClick.
        whatsappAdapter.setOnItemClickListener(new WhatsappShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                whatsappPackageName= whatsappShareModels.get(position).getPackagename();
                sheet.dismiss();
                showWhatsappShareDialog();
            }
        });
        sheet.show();
    }


    /**
     * Drives the download chain. While imageIndex is inside productImages, it derives the file
     * name and starts one ImageDownloadTask, whose bitmap comes back through saveImageToStorage;
     * that method advances imageIndex and calls this method again. When the index reaches the end,
     * it dismisses the progress dialog and runs at most one follow-up branch chosen by the pending
     * flags. Every branch leaves pendingTextShare set, and all but the dialog branch also set
     * pendingDialogShow.
     */
    public void downloadNextImage() {

        if (imageIndex < productImages.size()) {
            // The file name is the second path segment after "img/" in the 500-size URL. For
            // ".../img/a/b.jpg", the text after "img/" is "a/b.jpg" and the name becomes "b.jpg".
            // A URL without "img/", or without a slash after it, throws here.
            imageFileName = productImages.get(imageIndex).getProductImages500().split("img/")[1].split("/")[1];
            new ImageDownloadTask().execute(productImages.get(imageIndex).getProductImages500());

        } else {
            progressDialog.dismiss();

            // Chat-app branch, set by the share button. Within it, image-only and both modes
            // behave the same.
            if (pendingWhatsappShare) {
                // This copies the name, details and price line to the clipboard and sends the
                // images to the picked package with request code 143, so onActivityResult can
                // follow with the text.
                if (imageOnlyShareMode) {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("COPY", productNameText.getText().toString()
                                + "\n\n\n" + detailsText.getText().toString() + "" +
                                Html.fromHtml(shareHtmlDescription).toString());
                        clipboard.setPrimaryClip(clip);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            shareIntent.setType("text/plain");
                            shareIntent.setType("image/jpeg");
                            shareIntent.setPackage(whatsappPackageName);
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                            // If the chosen package can't take the intent, startActivityForResult throws
                            // ActivityNotFoundException, which lands in the catch below.
                            startActivityForResult(shareIntent, 143);

                    } catch (Exception e) {
                        e.printStackTrace();

                        PrefHelper.showToast(getApplicationContext(), "Not Found");

                    }
                }else if (bothShareMode){
                    try {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("COPY", productNameText.getText().toString()
                                + "\n\n\n" + detailsText.getText().toString() + "" +
                                Html.fromHtml(shareHtmlDescription).toString());
                        clipboard.setPrimaryClip(clip);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.setType("text/plain");
                        shareIntent.setType("image/jpeg");
                        shareIntent.setPackage(whatsappPackageName);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        startActivityForResult(shareIntent, 143);

                    } catch (Exception e) {
                        e.printStackTrace();

                        PrefHelper.showToast(getApplicationContext(), "Not Found");

                    }

                }
                // The flags are reset whether or not the share started. Unless a later action
                // resets them, the next run that finishes goes to the text branch.
                pendingImageShare =false;
                pendingDialogShow = true;
                pendingTextShare = true;
                pendingWhatsappShare = false;
                imageOnlyShareMode = false;
                bothShareMode = false;

            } else if (pendingImageShare){
                Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);

                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    share.putExtra(Intent.EXTRA_TEXT, productName);
                    share.setType("image/*");

                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM,imageUris);
                    startActivity(Intent.createChooser(share, "Share Image Using"));
                pendingImageShare =false;

                pendingImageShare =false;
                pendingWhatsappShare = false;
                pendingDialogShow=true;
                pendingTextShare = true;

            }else if(pendingTextShare){
                // The ISCHECKED preference remembers the checkbox. While it is off, a hint sheet
                // appears first and its OK button starts the Facebook share; once it is on, the
                // share starts straight away.
                boolean isChecked =PrefHelper.getBoolean(getApplicationContext(),"ISCHECKED");
                if (!isChecked) {
                    final BottomSheetDialog sheet = new BottomSheetDialog(ProductDetailsActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_whsapp_copy_text, null);
                    sheet.setContentView(view);
                    CheckBox checkBox = (CheckBox) sheet.findViewById(R.id.checkbox);
                    MaterialButton okButton =(MaterialButton) sheet.findViewById(R.id.btn_ohk);
                    sheet.show();

                    // Ticking or unticking the box writes the preference at once, so the choice
                    // holds even if the sheet is dismissed without OK.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked){
                                PrefHelper.putBoolean(getApplicationContext(), "ISCHECKED",true);
                                whatsappChoiceChecked=true;

                            }else {
                                PrefHelper.putBoolean(getApplicationContext(), "ISCHECKED",false);
                                whatsappChoiceChecked=false;

                            }
                        }
                    });
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyAndShareToFacebook();
                            sheet.dismiss();


                        }
                    });
                }else {
                    copyAndShareToFacebook();
                }
                pendingImageShare =false;
                pendingWhatsappShare = false;
                pendingDialogShow=true;
                pendingTextShare = true;

            }else if (pendingDialogShow){
                pendingDialogShow = false;
                pendingImageShare =false;
                pendingWhatsappShare = false;
                pendingTextShare =true;

                showDownloadCompleteDialog();
            }

        }
    }
    /**
     * Opens a chat link to companyPhone with a prefilled request for details. When ComapanyChoice
     * is off, it reloads the number from the number preference and puts the product's company name
     * first. Uri.encode escapes the message, so each newline travels as %0A. Any failure to start
     * the link is only printed.
     */
    public void openWhatsappInquiry() {
            try {
                String message ="";
                if (!PrefHelper.getBoolean(getApplicationContext(),"ComapanyChoice")){
                     companyPhone = PrefHelper.getString(getApplicationContext(), "number");
                     message =companyName+"\n"+productNameText.getText().toString() + "\n" + "Need Product Details";
                }else {
                    message = productNameText.getText().toString() + "\n" + "Need Product Details";
                }
                final Intent whatsappIntent=new Intent(Intent.ACTION_VIEW);
                whatsappIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone="+companyPhone+"&text="+ Uri.encode(message)));
                startActivity(whatsappIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Code 143 comes from the image share in downloadNextImage. On success, the full text (name,
     * spec, details and price line) goes as a second share to the same package. Text and images
     * are sent separately because the image intent carries no text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the result is from the WhatsApp share intent
        if (requestCode == 143 && resultCode == RESULT_OK) {
            // The user selected the share option, so start the actual sharing intent

            PrefHelper.showToast(ProductDetailsActivity.this,"Share Product description in Whatsapp.");
            try {
                String shareBody = productNameText.getText().toString() + "\n\n\n"
                        + specText.getText().toString() + "\n\n" + detailsText.getText().toString() + "" +
                        Html.fromHtml(shareHtmlDescription).toString();

                pendingWhatsappShare =false;
                final Intent whatsappIntentOne = new Intent();
                whatsappIntentOne.setAction(Intent.ACTION_SEND);
                whatsappIntentOne.putExtra(Intent.EXTRA_TEXT, shareBody);
                whatsappIntentOne.setType("text/plain");
                whatsappIntentOne.setPackage(whatsappPackageName);
                startActivity(whatsappIntentOne);

            } catch (Exception e) {
                PrefHelper.showToast(getApplicationContext(), "Not Found Whatsapp");
            }
        }else if (requestCode == 789 && resultCode == RESULT_OK){
            String shareBody = productNameText.getText().toString() + "\n\n\n"
                    + specText.getText().toString() + "\n\n" + detailsText.getText().toString() + "" +
                    Html.fromHtml(shareHtmlDescription).toString();
            PrefHelper.showToast(ProductDetailsActivity.this,"Share Product description in Whatsapp.");
            try {
                pendingWhatsappShare =false;

                final Intent whatsappIntentOne = new Intent();
                whatsappIntentOne.setAction(Intent.ACTION_SEND);
                whatsappIntentOne.putExtra(Intent.EXTRA_TEXT, shareBody);
                whatsappIntentOne.setType("text/plain");
                whatsappIntentOne.setPackage("com.whatsapp.w4b");
                startActivity(whatsappIntentOne);

            } catch (Exception ingore) {
                PrefHelper.showToast(getApplicationContext(), "Not Found Whatsapp");
            }

        }
    }

    /**
     * Each action first sets the pending flags that decide what downloadNextImage does after the
     * images are saved. The share button leads to the chat branch, Facebook to the text branch,
     * download to the completion dialog, and other to no follow-up beyond closing the progress
     * dialog.
     */
    @Override
    public void onClick(View view) {
        if (view==whatsappShareButton){
            pendingWhatsappShare =true;
            pendingImageShare =false;
            pendingDialogShow = false;
            pendingTextShare = false;

            showShareSheet();

        }else if (view==copySpecText){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("ABC",specText.getText().toString());
            clipboard.setPrimaryClip(clip);
            PrefHelper.showToast(getApplicationContext(), "Text Copy");
        }else if (view==copyDetailsText){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("DEFG",detailsText.getText().toString());
            clipboard.setPrimaryClip(clip);
            PrefHelper.showToast(getApplicationContext(), "Text Copy");

        }else if(view==facebookLayout){
            // Facebook goes through the same price dialog. Its text branch then copies the text
            // and shares the images.
            pendingImageShare =false;
            pendingWhatsappShare =false;
            pendingDialogShow = false;
            pendingTextShare = true;
            showWhatsappShareDialog();
        }else if (view==downloadLayout){
            // Download only: after saving, the chain shows the completion dialog.
            pendingImageShare =false;
            pendingWhatsappShare =false;
            pendingTextShare = false;
            pendingDialogShow = true;
            requestStorageAndDownload();

        }else if (view==otherLayout){
                pendingImageShare = false;
                pendingWhatsappShare = false;
                pendingTextShare = false;
                pendingDialogShow = false;
                requestStorageAndDownload();
        }else if (view==chatWithUsLayout){
            // The chat option needs a non-empty companyPhone. openWhatsappInquiry catches its own
            // exceptions, so this catch only sees ones that escape it.
            if (!TextUtils.isEmpty(companyPhone)) {
                try {
                    openWhatsappInquiry();
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.instance.showMessage(this, "Whatsapp Not Found", true);

                }
            } else {
                DialogUtils.instance.showMessage(this, "Not available at This Time", true);
            }
        }else if (view==orderNowLayout){
            // Uses the separate whatsapp preference for the number. productModels.get(0) has an
            // element here because this button is shown only after bindProductDetails found a
            // product.
            String phoneNumber = PrefHelper.getString(getApplicationContext(),"whatsapp");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="+phoneNumber + "&text="+ Uri.encode("TradeHub Inquiry For\nProduct Name :- "+productNameText.getText().toString().trim()+"\n Product Id :- "+productId+"\nCompany Name :-"+productModels.get(0).getRegCompany()+"/"+registerId))));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_product_description, menu);
        return true;
    }

    /**
     * Home, search and the home item return true. nav_share sets pendingImageShare, starts the
     * download chain and then falls through to the default handling. It leaves the other flags
     * unchanged, so a flag checked earlier in downloadNextImage still decides.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.nav_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }if (id == R.id.nav_share) {
            pendingImageShare = true;
            requestStorageAndDownload();
        }else if (id==R.id.nav_home){
            startActivity(new Intent(ProductDetailsActivity.this, MainActivity.class));
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);

    }

    /**
     * Passes the result to PermissionHelper, which calls the callback given in
     * requestStorageAndDownload. Exceptions from it are only printed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (permissionHelper != null) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Asks for write access to external storage. Once granted, it opens the progress dialog and
     * starts the chain at the current imageIndex. On denial only a toast shows, and the pending
     * flags stay as set.
     */
    public void requestStorageAndDownload() {
        permissionHelper.requestPermissions(storagePermissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                progressDialog = new ProgressDialog(ProductDetailsActivity.this);
                progressDialog.setTitle("Download Image");
                progressDialog.setMessage("Downloading...");
                progressDialog.setIndeterminate(false);
                progressDialog.show();
                downloadNextImage();
            }

            @Override
            public void onDenied() {
                PrefHelper.showToast(getApplicationContext(), "No permission");
            }
        });
    }


    /**
     * Fetches one image off the main thread and hands the bitmap, or null on any failure, to
     * saveImageToStorage on the main thread. Only one task runs at a time, because the next starts
     * only from saveImageToStorage.
     */
    private class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            String imageUrl = params[0];
            Bitmap image = null;

            try {
                URL url = new URL(imageUrl);
                // The Firebase Performance wrapper opens the stream so the request is measured.
                // Try-with-resources closes the stream after decoding.
                try (InputStream in = FirebasePerfUrlConnection.openStream(url)) {
                    image = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return image;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread, so saveImageToStorage can touch the dialogs and start the next
         * task directly.
         */
        @Override
        protected void onPostExecute(Bitmap image) {
            saveImageToStorage(image);
        }
    }
    /**
     * Requests the product by id. On a successful response it replaces productModels with the
     * response data and binds it. The loading dialog closes on every outcome: an unsuccessful HTTP
     * status shows the server's message, a network failure shows the error dialog, and any
     * exception, including ones thrown while binding, shows the technical-error dialog.
     */
    private void loadProductDetails(String product_id) {
        Log.d("Product_id", product_id);
        loadingDialog.show();
        ApiClient.getClient().create(ApiService.class).getProductDetails(product_id,"1").enqueue(new Callback<ProductResponceModel>() {
            @Override
            public void onResponse(Call<ProductResponceModel> call, Response<ProductResponceModel> response) {

                try{
                    loadingDialog.dismiss();



                    if (response.isSuccessful()) {

                        ProductResponceModel responseModel = response.body();
                        // A null body or null data throws here and lands in the catch below.
                        productModels = (ArrayList<ProductModel>) responseModel.getData();
                        Log.d("productModelSize", "..." + productModels.size());
                        bindProductDetails();
                    } else {
                        DialogUtils.instance.showMessage(ProductDetailsActivity.this, response.message(), true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.instance.showMessage(ProductDetailsActivity.this,
                            getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<ProductResponceModel> call, Throwable t) {
                loadingDialog.dismiss();
                try {
                    System.out.println("Error" + t.getMessage());
                    DialogUtils.instance.showMessage(ProductDetailsActivity.this,
                            getString(R.string.error), true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Pages over productImages as it stands when asked. bindProductDetails attaches it only after
     * the main image has been inserted, so page 0 is the main image.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        @Override
        public Object instantiateItem(ViewGroup container, final int i) {
            // Each page inflates its own view and adds it to the container. destroyItem removes
            // that view again, and isViewFromObject matches the returned view by identity.
            layoutInflater =(LayoutInflater) getApplicationContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_slide, container, false);
            ImageView imageView = (ImageView)view.findViewById(R.id.image_slide);
            RelativeLayout relay=(RelativeLayout)view.findViewById(R.id.relativelayout);
            CircularProgressDrawable circularProgressDrawable = new   CircularProgressDrawable(ProductDetailsActivity.this);
            circularProgressDrawable.setStrokeWidth(5);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(new int[]{getApplicationContext().getResources().getColor(R.color.colorAccent)});
            circularProgressDrawable.start();

            final ProductImageModel model = productImages.get(i);
            // Pages without a 500-size URL stay empty. Glide shows the spinner while loading and
            // img_not_found on failure.
            if (!TextUtils.isEmpty(model.getProductImages500())){
                Glide.with(getApplicationContext()).load(model.getProductImages500()).apply(new RequestOptions().placeholder(circularProgressDrawable)
                        .error(R.drawable.img_not_found)).into(imageView);
            }
            // The full-screen viewer gets the whole list and the tapped position, so it can open
            // on the same image.
            relay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ProductDetailsActivity.this,FullImageViewActivity.class)
                    .putExtra("productImageModels",productImages)
                    .putExtra("position",i));
                }
            });


            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return productImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View)object);
        }

        @Override
        public void destroyItem(ViewGroup container, int i, Object object) {
            container.removeView((View)object);
        }


    }
    /**
     * Builds a company line and a price line for the related product at position i, both as local
     * strings. For a company "A, B", the line reads "A, B | A, " followed by
     * NetworkUtils.formatCity of the city name.
     */
    public void bindRelatedProductInfo(int i){
        String companyname =null;
        if (!TextUtils.isEmpty(relatedProducts.get(i).getRegCompany())) {
            String string=relatedProducts.get(i).getRegCompany();
            String[] companyName = string.split(",");
             companyname=relatedProducts.get(i).getRegCompany() + " | " + companyName[0] + ", " + NetworkUtils.formatCity(relatedProducts.get(i).getCityName());
        }else {
             companyname=relatedProducts.get(i).getRegCompany() + " | " + NetworkUtils.formatCity(relatedProducts.get(i).getCityName());
        }

        // A sell price of "499.00" gives "₹ 499 /" followed by the unit. price stays null when the
        // price is empty or its integer part is empty.
        String price=null;
        if (!TextUtils.isEmpty(relatedProducts.get(i).getSellPrice())){
            String[] rs=relatedProducts.get(i).getSellPrice().split("\\.");
            if (!rs[0].isEmpty()){
                price="₹ "+rs[0] +" /"+relatedProducts.get(i).getProductUnit();
            }
        }

    }

    /**
     * Writes the downloaded bitmap as a full-quality JPEG under a company folder on external
     * storage, records its URI in imageUris at imageIndex and then moves the chain on. A null
     * bitmap makes compress throw inside the try, which goes to the failure path.
     */
    private void saveImageToStorage(Bitmap bitmap) {
        // Save the image to external storage (SD card)
        File path = Environment.getExternalStorageDirectory();
        String companyname="Default";
        if(PrefHelper.getBoolean(getApplicationContext(),"ComapanyChoice")) {
            companyname=PrefHelper.getString(getApplicationContext(),"company_name");
        }
        // The folder uses the company_name preference when ComapanyChoice is set and "Default"
        // otherwise. mkdirs creates any missing parent folders.
        File dir = new File(path.getAbsolutePath() + "/TradeHub/" + companyname);
        dir.mkdirs();
        // The name is product name, a dash, the derived name, and ".jpg". For a product "chair"
        // and the name "b.jpg", the file becomes "chair-b.jpg.jpg".
        String fileName = productName+"-"+imageFileName + ".jpg";
        File outFile = new File(dir, fileName);
        // An older file with the same name is deleted first, so a rerun replaces it.
        if (outFile.exists()) {
            outFile.delete();
        }
        try (FileOutputStream outputStream = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            // No image (a failed download) or no file: the chain stops here and a later download
            // starts again from this image.
            e.printStackTrace();
            outFile.delete();
            progressDialog.dismiss();
            PrefHelper.showToast(getApplicationContext(), "Download Failed");
            return;
        }
        Uri yourUri = Uri.fromFile(outFile);
        // Adding at imageIndex keeps imageUris aligned with productImages.
        imageUris.add(imageIndex, yourUri);
        // The call back into downloadNextImage starts the next async task, so the chain advances
        // one image per completed download.
        if (imageIndex < productImages.size()) {
            progressDialog.dismiss();
            imageIndex++;
            downloadNextImage();
        } else {
            progressDialog.dismiss();
            PrefHelper.showToast(getApplicationContext(), "Download Failed");
        }
        // The media scan lets galleries pick up the new file. It runs after the next download has
        // started and does not hold it up.
        MediaScannerConnection.scanFile(ProductDetailsActivity.this, new String[]{outFile.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });

    }
    /**
     * Posts the product id, the user's mobile_no preference and the three share prices, with the
     * authorization header taken from string resources. A failure shows the error dialog, and an
     * exception while handling the response shows the technical-error dialog.
     */
    public void submitPriceVerification(String original, String share, String total) {

        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> params = new HashMap<>();
        params.put("cmobile", PrefHelper.getString(getApplicationContext(), "mobile_no"));
        params.put("product_id", productId);
        params.put("original_price", original);
        // Null or empty share and total values are sent as empty strings, so every request carries
        // all five keys.
        if (!TextUtils.isEmpty(share)) {
            params.put("share_price", share);

        } else {
            params.put("share_price", "");

        }
        if (!TextUtils.isEmpty(total)) {
            params.put("total_price", total);


        } else {
            params.put("total_price", "");

        }
        // The call is asynchronous. The share dialog has already closed and the download has
        // started before this returns.
        ApiClient.getClient().create(ApiService.class).saveSharePrice(headers, params).enqueue(new Callback<VerifyResponcemodel>() {
            @Override
            public void onResponse(Call<VerifyResponcemodel> call, Response<VerifyResponcemodel> response) {

                try {
                    if (response.isSuccessful()) {
                        VerifyResponcemodel repnseModel = response.body();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.instance.showMessage(ProductDetailsActivity.this,
                            getString(R.string.technical_error), true);
                }
            }


            @Override
            public void onFailure(Call<VerifyResponcemodel> call, Throwable t) {

                try {
                    System.out.println("Error" + t.getMessage());
                    DialogUtils.instance.showMessage(ProductDetailsActivity.this,
                            getString(R.string.error), true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
