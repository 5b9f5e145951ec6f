/*
 * Opens ProductDetailsActivity for products served by the test server, passing an id and a name as
 * extras, and waits until the details layout becomes visible. It then checks the price block, the
 * specification, the gallery, the related products, the copy buttons, the WhatsApp links, and the
 * download and share flows. Native graphics mode lets images decode and be written as real JPEG
 * files, which are checked by their first bytes. Saved images are found by walking external
 * storage for files that start with the product name in lower case followed by a hyphen. Tests
 * that save files grant the write permission before opening the screen. The server records each
 * share-price request, and one test reads the latest one back.
 */
package com.norvedor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.model.product.ProductImageModel;
import com.norvedor.model.product.RelatedProductModel;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.product.adapter.RelatedProductAdapter;
import stub.RestServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailsActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Kept so that a test can read the share-price requests the server has recorded.
     */
    private RestServer server;
    private ProductDetailsActivity activity;

    @Before
    public void startServer() throws Exception {
        // start returns the same server for the whole sandbox and points ApiClient at it, so every
        // call the activity makes goes to that server.
        server = TestServer.start();
        // mobile_no is sent as cmobile with the share prices. The value of number becomes the
        // phone of the chat link, and the value of whatsapp becomes the phone of the order link.
        PrefHelper.putString(application, "mobile_no", "9876543210");
        PrefHelper.putString(application, "number", "9876500001");
        PrefHelper.putString(application, "whatsapp", "9876500002");
    }

    /**
     * The details layout becomes visible only once the product has loaded. Every assertion after
     * open therefore sees loaded data.
     */
    private ProductDetailsActivity open(String id, String name) {
        Intent intent = new Intent(application, ProductDetailsActivity.class)
                .putExtra("product_id", id).putExtra("product_name", name);
        activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        TestServer.await(() -> activity.findViewById(R.id.linear_product_details).getVisibility() == View.VISIBLE);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns the text of the first item of the primary clip, which is whatever the last copy
     * action put there.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsTheProduct() {
        // Product 1 sells at 450 with an MRP of 600. The discount is 150 / 600 = 0.25, which gives
        // "(25 % OFF)".
        open("1", "Cotton Shirt");
        assertEquals("Cotton Shirt", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Cotton Shirt", text(R.id.txt_product_name));
        assertEquals("₹ 450", text(R.id.txt_rs));
        assertEquals(" / Piece", text(R.id.txt_pices));
        assertEquals("₹ 600", text(R.id.txt_mrp));
        TextView mrp = activity.findViewById(R.id.txt_mrp);
        // The MRP is struck through by setting a flag on the paint, not by styling the text.
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("(25 % OFF)", text(R.id.txt_off));
        // The texts are trimmed because the view may hold extra leading or trailing whitespace
        // around the lines.
        assertEquals("Colour: Blue\nCategory: Shirts", text(R.id.txt_product_specification).trim());
        assertEquals("Cotton Shirt from Sunrise Textiles, sold by the piece.", text(R.id.txt_product_details).trim());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview_product_spec)).getAdapter().getItemCount());
        // the product's own image leads the two of its gallery
        ViewPager pager = activity.findViewById(R.id.photos_viewpager);
        // There are three pages: the product's own image followed by the two images of its
        // gallery.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void noDiscountHidesMrpAndOff() {
        open("3", "Denim Shirt");
        assertEquals("₹ 1099", text(R.id.txt_rs));
        // When there is no discount, both the MRP and the percentage are hidden, not just left
        // empty.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_mrp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_off).getVisibility());
    }

    @Test
    public void relatedProductOpensInstead() {
        open("1", "Cotton Shirt");
        RecyclerView related = activity.findViewById(R.id.recyclerview_product_related);
        assertEquals(2, related.getAdapter().getItemCount());
        // The list is laid out so that getChildAt returns bound rows.
        TestServer.layOut(related, 800);
        assertEquals("Linen Shirt", ((TextView) related.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // The click target is the details area inside the row. It starts details for product 2 and
        // finishes the current screen, so the new screen replaces this one.
        related.getChildAt(0).findViewById(R.id.relative_details).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("product_id"));
        assertTrue(activity.isFinishing());
    }

    /**
     * The same holder is bound again and again, as a recycled row would be. Binding the empty
     * model must undo everything the full model set.
     */
    @Test
    public void relatedRowReusedForAPlainProductShowsNoneOfTheLast() {
        open("1", "Cotton Shirt");
        ArrayList<RelatedProductModel> products = new ArrayList<>();
        products.add(new Gson().fromJson("{\"product_name\": \"Linen Shirt\", \"reg_company\": \"Sunrise Textiles\","
                + " \"sell_price\": \"899.00\", \"product_unit\": \"Piece\", \"supplier_tag\": \"Gold Member\"}", RelatedProductModel.class));
        // An empty JSON object gives a model whose fields are all unset.
        products.add(new Gson().fromJson("{}", RelatedProductModel.class));
        RelatedProductAdapter adapter = new RelatedProductAdapter(activity, products);
        RelatedProductAdapter.RelatedProductHolder holder = adapter.onCreateViewHolder(activity.findViewById(R.id.recyclerview_product_related), 0);
        View row = holder.itemView;
        // Even on a fresh row, a model without a tag hides the tag.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, row.findViewById(R.id.img_tag).getVisibility());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_tag).getVisibility());
        // Back on the empty model, the name and company are cleared, and the price gives way to
        // the ask-for-price block.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.txt_company_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.linear_rs).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_ask_prices).getVisibility());
    }

    @Test
    public void copyButtonsAndWhatsappLinks() {
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.txt_copy_details).performClick();
        // Each copy button puts the exact text of its view on the clipboard.
        assertEquals(text(R.id.txt_product_details), clipboard());
        activity.findViewById(R.id.txt_copy_specification).performClick();
        assertEquals(text(R.id.txt_product_specification), clipboard());

        activity.findViewById(R.id.linear_chat_with_us).performClick();
        Uri chat = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("9876500001", chat.getQueryParameter("phone"));
        // The chat text joins the company, the product name and a fixed request line with
        // newlines.
        assertEquals("Sunrise Textiles\nCotton Shirt\nNeed Product Details", chat.getQueryParameter("text"));

        activity.findViewById(R.id.relative_order_now).performClick();
        Uri order = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("9876500002", order.getQueryParameter("phone"));
        // Only part of the order text is checked. It has the name, the id and the company lines,
        // split by newlines and the ":-" markers as shown.
        assertTrue(order.getQueryParameter("text").contains("Product Name :- Cotton Shirt\n Product Id :- 1\nCompany Name :-Sunrise Textiles/REG-101"));
    }

    @Test
    public void tappedImageOpensAllImagesFullScreenAtThatOne() {
        open("1", "Cotton Shirt");
        ViewPager pager = activity.findViewById(R.id.photos_viewpager);
        // The pager is laid out so that its first page exists as a child that can be clicked.
        TestServer.layOut(pager, 240);
        pager.getChildAt(0).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(0, full.getIntExtra("position", -1));
        // All three images go along as a serializable list, in the pager's order: the product
        // image first and the gallery after it.
        List<?> images = (List<?>) full.getSerializableExtra("productImageModels");
        assertTrue(((ProductImageModel) images.get(0)).getProductImages500().endsWith("/img/products/p1.jpg"));
        assertTrue(((ProductImageModel) images.get(2)).getProductImages500().endsWith("/img/gallery/p1-2.jpg"));

        // The same intent is reused with its position changed to 2, to show that the full-screen
        // pager opens at the given page.
        full.putExtra("position", 2);
        FullImageViewActivity screen = Robolectric.buildActivity(FullImageViewActivity.class, full).setup().get();
        ViewPager fullPager = screen.findViewById(R.id.view_pager);
        assertEquals(3, fullPager.getAdapter().getCount());
        assertEquals(2, fullPager.getCurrentItem());
    }

    /** The product's saved images, by file name. */
    private static List<File> saved(String productName) {
        // The prefix is the given name plus a hyphen, so a different product whose name merely
        // starts with the same text is not counted.
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), productName + "-", found);
        return found;
    }

    private static void collect(File folder, String prefix, List<File> found) {
        // listFiles returns null for an unreadable folder, and that case is treated as an empty
        // folder.
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                collect(file, prefix, found);
            } else if (file.getName().startsWith(prefix)) {
                found.add(file);
            }
        }
    }

    @Test
    public void downloadSavesEveryImageAsJpegAndShowsCompletion() throws Exception {
        // The permission must be granted before the click, or the activity asks for it instead of
        // saving.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.linear_download).performClick();
        // The completion dialog, with its btn_ok button, appears only after the saving has
        // finished.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));

        List<File> files = saved("cotton shirt");
        assertEquals(3, files.size());
        for (File file : files) {
            // the name is the product's, then the file name of the image's URL
            assertTrue(file.getName(), file.getName().matches("cotton shirt-p1(-[12])?\\.jpg\\.jpg"));
            byte[] start = new byte[2];
            try (FileInputStream in = new FileInputStream(file)) {
                assertEquals(2, in.read(start));
            }
            // 0xFF 0xD8 is the start-of-image marker of a JPEG file.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, start);
        }
        // saved under one folder, that of no company picked
        assertEquals("Default", files.get(0).getParentFile().getName());
    }

    @Test
    public void failedDownloadSaysSoAndSavesNothing() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1", "Cotton Shirt");
        // outage stops the server while the click runs and restarts it on the same port afterward.
        // The toast is awaited inside, so it comes while the server is still down.
        TestServer.outage(() -> {
            activity.findViewById(R.id.linear_download).performClick();
            TestServer.await(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no partial file matching the product name.
        assertTrue(saved("cotton shirt").isEmpty());
    }

    @Test
    public void downloadWithoutPermissionSaysSo() {
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.linear_download).performClick();
        // Without the permission, the click only requests it. The test then answers that request
        // as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No permission", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("cotton shirt").isEmpty());
    }

    private void installWhatsapp() {
        // Both WhatsApp packages are registered with icons, so the app sheet lists two entries.
        for (String app : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            shadowOf(application.getPackageManager()).addPackage(app);
            shadowOf(application.getPackageManager()).setApplicationIcon(app, new ColorDrawable(Color.GREEN));
        }
    }

    /** The price dialog: its markup fields and the price shown. */
    private Dialog priceDialog() {
        // The price dialog shows the lower-cased product name in its title. The editable total
        // starts at the selling price, written with two spaces after the sign.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Share cotton shirt", text(dialog, R.id.txt_tile_dialog));
        assertEquals("Price : ₹ 450", text(dialog, R.id.txt_selling_prices));
        assertEquals("₹  450", text(dialog, R.id.edt_prices));
        return dialog;
    }

    @Test
    public void markupArithmetic() {
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.linear_facebook).performClick();
        Dialog dialog = priceDialog();
        EditText flat = dialog.findViewById(R.id.edt_add_price);
        EditText percent = dialog.findViewById(R.id.edt_add_price_per);

        // A flat markup of 75 gives 450 + 75 = 525. The percent field stays disabled while the
        // flat field has text, and clearing that field brings back 450 and enables it again.
        flat.setText("75");
        assertEquals("₹  525", text(dialog, R.id.edt_prices));
        assertFalse(percent.isEnabled());
        flat.setText("");
        assertEquals("₹  450", text(dialog, R.id.edt_prices));
        assertTrue(percent.isEnabled());
        // 15 % of 450 is 67.5, kept whole: 67
        percent.setText("15");
        assertEquals("₹  517", text(dialog, R.id.edt_prices));
        // The lock works both ways: while a percentage is set, the flat field is disabled.
        assertFalse(flat.isEnabled());
    }

    @Test
    public void productWithoutAPriceTakesNoMarkup() {
        // Product 28 has no price. Whatever markup is entered, the total stays as the sign with
        // nothing after it.
        open("28", "Turmeric Powder");
        activity.findViewById(R.id.linear_facebook).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_add_price)).setText("20");
        assertEquals("₹  ", text(dialog, R.id.edt_prices));
        ((EditText) dialog.findViewById(R.id.edt_add_price_per)).setText("10");
        assertEquals("₹  ", text(dialog, R.id.edt_prices));
    }

    @Test
    public void whatsappShareSendsPricesSavesImagesSharesThemThenTheText() {
        installWhatsapp();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.btn_share_now_whatsapp).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView apps = sheet.findViewById(R.id.recycler_view_whatsapp);
        TestServer.layOut(apps, 200);
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("Share cotton shirt", text(sheet, R.id.txt_title));
        assertEquals("whatsapp", ((TextView) apps.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Business Whatsapp", ((TextView) apps.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        // Picking the second app, which is the Business package, closes the sheet and opens the
        // price dialog.
        apps.getChildAt(1).findViewById(R.id.linear_main).performClick();
        assertFalse(sheet.isShowing());

        Dialog dialog = priceDialog();
        ((EditText) dialog.findViewById(R.id.edt_add_price_per)).setText("10");
        // A 10 % markup on 450 adds 45, so the total is 495.
        assertEquals("₹  495", text(dialog, R.id.edt_prices));
        dialog.findViewById(R.id.btn_share_now).performClick();

        // The share starts only after the images are saved, well after the click, so it is
        // awaited. Request code 143 is the one that brings the result back below.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(143, share.requestCode);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.intent.getAction());
        assertEquals("com.whatsapp.w4b", share.intent.getPackage());
        assertEquals(3, share.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(3, saved("cotton shirt").size());
        assertTrue(clipboard().startsWith("Cotton Shirt"));

        // The newest recorded request holds the markup amount, 45, as share_price, with 450 + 45 =
        // 495 as the total.
        Map<String, String> prices = server.sharePrices().get(server.sharePrices().size() - 1);
        assertEquals("1", prices.get("product_id"));
        assertEquals("9876543210", prices.get("cmobile"));
        assertEquals("450", prices.get("original_price"));
        assertEquals("45", prices.get("share_price"));
        assertEquals("495", prices.get("total_price"));

        // back from the share, the description text follows to the same app
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", text.getType());
        assertEquals("com.whatsapp.w4b", text.getPackage());
        String body = text.getStringExtra(Intent.EXTRA_TEXT);
        // The text sent after the share carries the marked-up price per unit.
        assertTrue(body, body.startsWith("Cotton Shirt") && body.contains(":- ₹ 495 / Piece"));
    }

    @Test
    public void facebookShareCopiesTheTextAndSharesTheImages() {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.linear_facebook).performClick();
        priceDialog().findViewById(R.id.btn_share_now).performClick();
        // After saving, a dialog with btn_ohk appears, and the share to Facebook starts only once
        // that dialog is confirmed.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ohk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ohk).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The copied text is the name, three newlines, and then the specification.
        assertTrue(clipboard().startsWith("Cotton Shirt\n\n\nColour: Blue"));
    }

    @Test
    public void otherOnlySaves() {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1", "Cotton Shirt");
        activity.findViewById(R.id.linear_other).performClick();
        // After the three files exist, settle runs the looper for another half second. That gives
        // a late intent or dialog time to appear before the test asserts that none did.
        TestServer.await(() -> saved("cotton shirt").size() == 3);
        TestServer.settle();
        assertEquals(3, saved("cotton shirt").size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No completion dialog is shown, because the newest dialog has no btn_ok.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    @Test
    public void menuShareOpensTheChooserWithTheImages() {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1", "Cotton Shirt");
        shadowOf(activity).clickMenuItem(R.id.nav_share);
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The menu share wraps a SEND_MULTIPLE intent for images, carrying all three files, in a
        // system chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
